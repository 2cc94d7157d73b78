package app.ui;

import com.melvalia.ss.vpn.feature.home.DurationHelper;
import com.google.android.gms.internal.ads.li;

import java.util.TimerTask;

import app.log.InitCallbackHolder;

/**
 * Each tick launches a new UpdateDurationCoroutine with the same startTime, so the duration is
 * recomputed from the clock every time instead of being accumulated.
 */
public final class DurationUpdateTask extends TimerTask {
    public final DurationHelper helper;
    public final long startTime;

    public DurationUpdateTask(DurationHelper durationHelper, long startTime) {
        this.helper = durationHelper;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        DurationHelper helper = this.helper;
        li.e(InitCallbackHolder.lifecycleScope(helper.lifecycleOwner), null, new UpdateDurationCoroutine(this.startTime, helper, null), 3);
    }
}
