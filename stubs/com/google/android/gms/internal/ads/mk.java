/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): an ad flag with its default value. */
package com.google.android.gms.internal.ads;

public class mk {
    public final Object defaultValue;

    public mk(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
