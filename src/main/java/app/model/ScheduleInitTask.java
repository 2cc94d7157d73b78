package app.model;

import app.events.EventManager;
import app.sdk.SdkEnvironment;
import app.tasks.SdkTask;

/**
 * Enqueues an SDK task on the shared executor while holding the EventManager lock.
 */
public final class ScheduleInitTask implements Runnable {
    @Override
    public final void run() {
        // Enqueuing under the EventManager class lock orders this against other code synchronized
        // on that class.
        synchronized (EventManager.class) {
            SdkEnvironment.getExecutor().execute(new SdkTask(1));
        }
    }

    public ScheduleInitTask() {
        super();
    }
}
