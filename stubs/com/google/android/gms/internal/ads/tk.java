/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): the ad flags; z2 names the crypto registry's settings, unset. */
package com.google.android.gms.internal.ads;

public final class tk {
    public static final mk z2 = new mk("");

    private tk() {
    }
}
