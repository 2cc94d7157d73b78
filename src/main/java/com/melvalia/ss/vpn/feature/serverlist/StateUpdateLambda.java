/*
 * Kotlin two-argument callback that takes a row position and a connection-test state, stores the
 * state on the adapter's item at that row, and asks the adapter to redraw only that row when the
 * state is a success or a failure.
 */
package com.melvalia.ss.vpn.feature.serverlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import serverlist.ServerAdapter;
import serverlist.ServerItem;

import s4.ConnectionTester;

public final class StateUpdateLambda extends Lambda implements Function2 {
    public final ServerAdapter adapter;

    public StateUpdateLambda(ServerAdapter serverAdapter) {
        super(2);
        this.adapter = serverAdapter;
    }

    @Override
    public final Object invoke(Object position, Object state) {
        int row = ((Number) position).intValue();
        ConnectionTester.TestState testState = (ConnectionTester.TestState) state;
        Intrinsics.checkNotNullParameter(testState, "state");
        ServerItem item = this.adapter.getItem(row);
        if (item != null) {
            item.state = testState;
            boolean isSuccess = testState instanceof ConnectionTester.TestState.Success;
            // Other states are stored on the item but trigger no redraw, and a null item leaves
            // everything unchanged.
            if (isSuccess || (testState instanceof ConnectionTester.TestState.Failure)) {
                // Redraw only the test-state part of the row
                this.adapter.notifyItemRangeChanged(row, 1, "pay_load_test_state");
            }
        }
        return Unit.INSTANCE;
    }
}
