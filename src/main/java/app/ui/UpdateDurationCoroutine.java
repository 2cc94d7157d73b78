package app.ui;

import android.os.SystemClock;
import android.widget.TextView;

import base.UnitValue;

import com.melvalia.ss.vpn.feature.home.DurationHelper;

import core.ResultChecks;

import coroutine.DebugInfo;
import coroutine.SuspendBlock;

import functions.BinaryFunction;

import kotlinx.coroutines.b0_2;

import app.log.InitCallbackHolder;

import suspend.ContinuationHandle;

/**
 * Sets durationText to the time elapsed since startTime, or to 00:00:00 when startTime is
 * negative.
 */
@DebugInfo(className = "com.melvalia.ss.vpn.feature.home.DurationHelper$updateDuration$1", sourceFile = "MainActivity.kt", lineNumbers = {}, methodName = "invokeSuspend")
public final class UpdateDurationCoroutine extends SuspendBlock implements BinaryFunction {
    public final long startTime;
    public final DurationHelper this$0;

    public UpdateDurationCoroutine(long startTime, DurationHelper durationHelper, ContinuationHandle<? super UpdateDurationCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.startTime = startTime;
        this.this$0 = durationHelper;
    }

    @Override
    public final ContinuationHandle<UnitValue> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new UpdateDurationCoroutine(this.startTime, this.this$0, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invokeSuspend never suspends, so invoke returns its result directly.
        return ((UpdateDurationCoroutine) (Object) create((b0_2) obj, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        Long startTimeValue = Long.valueOf(this.startTime);
        // a negative start time means no session is running
        if (startTimeValue.longValue() >= 0) {
            // startTime must come from SystemClock.elapsedRealtime(). For example, a start at
            // 10000 read at 75000 formats 65000 ms.
            long longValue = startTimeValue.longValue();
            DurationHelper durationHelper = this.this$0;
            TextView textView = durationHelper.durationText;
            // If the view is gone, nothing is updated.
            if (textView != null) {
                textView.setText(InitCallbackHolder.formatDuration(SystemClock.elapsedRealtime() - longValue));
            }
        } else {
            // Clearing the boxed value sends the negative case into the reset branch below.
            startTimeValue = null;
        }
        if (startTimeValue == null) {
            TextView textView2 = this.this$0.durationText;
            if (textView2 != null) {
                textView2.setText("00:00:00");
            }
        }
        return UnitValue.INSTANCE;
    }
}
