/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): an ad flag holder; a holds one flag, off. */
package com.google.android.gms.internal.ads;

public class jm {
    public static final jm a = new jm(false);

    private final Object value;

    public jm(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
