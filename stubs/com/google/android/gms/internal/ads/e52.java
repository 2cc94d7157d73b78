/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): the crypto registry's wrapper set. */
package com.google.android.gms.internal.ads;

public final class e52 {
    public static final Object a = new Object();

    private e52() {
    }
}
