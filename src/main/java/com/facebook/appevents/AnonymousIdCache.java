package com.facebook.appevents;

/** The app-events logger's anonymous device id cache (R8-moved statics): the id once known, and its lock. */
public final class AnonymousIdCache {
    /**
     * Volatile, so a reader outside the lock sees the id once it is written.
     */
    public static volatile String anonymousId;
    public static final Object lock = new Object();

    private AnonymousIdCache() {
    }
}
