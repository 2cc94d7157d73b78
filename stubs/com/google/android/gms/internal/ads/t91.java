/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): holds the listener in c. */
package com.google.android.gms.internal.ads;

public class t91 {
    public final Listener c;

    public t91(Listener c) {
        this.c = c;
    }

    public interface Listener {
        void R0(jl value);
    }
}
