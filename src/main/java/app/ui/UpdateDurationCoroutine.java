/*
 * Coroutine body that refreshes the elapsed-time label once. With a non-negative start time it
 * formats elapsedRealtime minus that time; otherwise it shows 00:00:00. DurationUpdateTask
 * launches a new instance on every tick, and invoke builds each instance through create with the
 * given continuation.
 */
package app.ui;

import android.os.SystemClock;
import android.widget.TextView;

import kotlin.Unit;

import com.melvalia.ss.vpn.feature.home.DurationHelper;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import extensions.ViewExtensions;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.melvalia.ss.vpn.feature.home.DurationHelper$updateDuration$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateDurationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long startTime;
    public final DurationHelper helper;

    public UpdateDurationCoroutine(long startTime, DurationHelper durationHelper, Continuation<? super UpdateDurationCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.startTime = startTime;
        this.helper = durationHelper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateDurationCoroutine(this.startTime, this.helper, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateDurationCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The boxed value doubles as a flag: it is set to null in the negative branch so that the
        // check below writes the zero text.
        Long startTimeValue = Long.valueOf(this.startTime);
        // a negative start time means no session is running
        if (startTimeValue.longValue() >= 0) {
            // A start time of 0 counts as running.
            long longValue = startTimeValue.longValue();
            TextView textView = this.helper.durationText;
            // With no label view, nothing is shown, and the zero text below is also skipped
            // because startTimeValue stays non-null.
            if (textView != null) {
                // startTime is subtracted from elapsedRealtime, so it must come from the same
                // clock; for example, a start of 10000 and a current time of 75000 passes 65000 ms
                // to formatDuration.
                textView.setText(ViewExtensions.formatDuration(SystemClock.elapsedRealtime() - longValue));
            }
        } else {
            startTimeValue = null;
        }
        if (startTimeValue == null) {
            TextView textView2 = this.helper.durationText;
            if (textView2 != null) {
                textView2.setText("00:00:00");
            }
        }
        return Unit.INSTANCE;
    }
}
