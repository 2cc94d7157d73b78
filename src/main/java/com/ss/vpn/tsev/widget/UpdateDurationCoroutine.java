/*
 * Suspend block, launched by NodeInfoView.Helper, that renders one elapsed-time update. It treats
 * duration as a start time on the SystemClock.elapsedRealtime clock and passes the difference to
 * formatDuration. invoke and create each build a fresh copy, and invokeSuspend finishes without
 * ever suspending.
 */
package com.ss.vpn.tsev.widget;

import android.os.SystemClock;

import extensions.ViewExtensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.ss.vpn.tsev.widget.NodeInfoView$Helper$updateDuration$1", f = "NodeInfoView.kt", l = {}, m = "invokeSuspend")
public final class UpdateDurationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NodeInfoView.Helper helper;
    public final long duration;

    public UpdateDurationCoroutine(long duration, NodeInfoView.Helper helper, Continuation<? super UpdateDurationCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.duration = duration;
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Number start = new Long(duration);
        // A negative start value shows nothing; for example, start 10000 with elapsedRealtime
        // 75000 passes 65000 to formatDuration.
        if ((start.longValue() >= 0L) == false) {
            start = null;
        }

        if (start != null) {
            long startTime = start.longValue();
            this.helper.infoView.showDuration(ViewExtensions.formatDuration(SystemClock.elapsedRealtime() - startTime));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateDurationCoroutine) (Continuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Copies carry the same start value and helper, so every run counts from the same start.
        return (Continuation<Unit>) (Continuation) new UpdateDurationCoroutine(this.duration, this.helper, (Continuation)$completion);
    }
}
