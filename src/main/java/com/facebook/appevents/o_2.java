package com.facebook.appevents;

/** The app-events logger's anonymous device id cache (R8-moved statics): e is the id once known, d its lock. */
public final class o_2 {
    public static volatile String e;
    public static final Object d = new Object();

    private o_2() {
    }
}
