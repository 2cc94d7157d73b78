/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a listener built from a clock and a provider. */
package com.google.android.gms.internal.ads;

public class zo0 {
    public zo0(gy0 clock, m60 provider) {
    }
}
