/* Stand-in for a UMP / Mobile Ads internal (obfuscated, not served): the consent module built from a log sink, settings and a store. */
package com.google.android.gms.internal.ads;

public class ay {
    public final Object logSink;
    public final Object settings;
    public final Object store;

    public ay(Object logSink, Object settings, Object store) {
        this.logSink = logSink;
        this.settings = settings;
        this.store = store;
    }
}
