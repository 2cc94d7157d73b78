/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a fallback factory of the given kind. */
package com.google.android.gms.internal.ads;

public class ex0 {
    public ex0(int kind) {
    }
}
