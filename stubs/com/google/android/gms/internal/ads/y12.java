/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a keyset reader. */
package com.google.android.gms.internal.ads;

public final class y12 {
    private y12() {
    }

    public static u12 d(byte[] keyset) {
        return new u12();
    }
}
