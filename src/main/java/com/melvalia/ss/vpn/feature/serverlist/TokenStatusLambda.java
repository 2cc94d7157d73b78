/*
 * One-argument callback run for each test state the LiveData delivers. It logs the token id and
 * state under the Factory tag, then forwards the token id and state to the factory's
 * stateListener.
 */
package com.melvalia.ss.vpn.feature.serverlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s4.ConnectionTester;

import timber.log.Timber;

public final class TokenStatusLambda extends Lambda implements Function1 {
    public final TaskFactory.TaskEntry entry;
    public final TaskFactory factory;

    public TokenStatusLambda(TaskFactory.TaskEntry taskEntry, TaskFactory taskFactory) {
        super(1);
        this.entry = taskEntry;
        this.factory = taskFactory;
    }

    @Override
    public final Object invoke(Object state) {
        ConnectionTester.TestState testState = (ConnectionTester.TestState) state;
        Timber.tag("Factory");
        Timber.d("test token:" + this.entry.tokenId + " => status:" + testState);
        Function2<Integer, ConnectionTester.TestState, Unit> listener = this.factory.stateListener;
        Integer tokenId = this.entry.tokenId;
        // A null state throws here before the listener runs, even though the log line above has
        // already printed it.
        Intrinsics.checkNotNullExpressionValue(testState, "state");
        listener.invoke(tokenId, testState);
        return Unit.INSTANCE;
    }
}
