/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a supplier of the given kind. */
package com.google.android.gms.internal.ads;

public class fn1 {
    public fn1(int kind) {
    }
}
