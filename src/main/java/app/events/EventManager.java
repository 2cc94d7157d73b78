package app.events;

import java.util.concurrent.atomic.AtomicBoolean;

/** The suggested-events manager's state: set once suggested events are started. */
public final class EventManager {
    /**
     * SdkTask flips this with getAndSet, so suggested events start only once.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private EventManager() {
    }
}
