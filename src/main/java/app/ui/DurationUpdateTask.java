/*
 * A TimerTask that starts UpdateDurationCoroutine in the lifecycle scope of the helper's owner on
 * every run, passing the fixed start time. The timer thread only schedules the work; the label
 * update itself runs in that scope.
 */
package app.ui;

import com.melvalia.ss.vpn.feature.home.DurationHelper;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.TimerTask;


public final class DurationUpdateTask extends TimerTask {
    public final DurationHelper helper;
    public final long startTime;

    public DurationUpdateTask(DurationHelper durationHelper, long startTime) {
        this.helper = durationHelper;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // lifecycleScope runs on the main thread and is cancelled when the owner is destroyed, so
        // ticks after that do not touch the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.helper.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDurationCoroutine(this.startTime, this.helper, null));
    }
}
