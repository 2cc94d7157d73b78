package app.tasks;

import app.events.EventManager;

import com.facebook.appevents.suggestedevents.SuggestedEventsManager;

/**
 * A task run on the SDK's executor (an R8-merged runnable; kind 1 starts suggested events once,
 * through the Facebook SDK's SuggestedEventsManager).
 */
public final class SdkTask implements Runnable {
    /**
     * kind is not stored; every instance runs the same step.
     */
    public SdkTask(int kind) {
    }

    @Override
    public void run() {
        // getAndSet makes the enable run once across all threads and instances.
        if (!EventManager.enabled.getAndSet(true)) {
            SuggestedEventsManager.enable();
        }
    }
}
