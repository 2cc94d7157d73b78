/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a crypto catalogue. */
package com.google.android.gms.internal.ads;

public class c12 {
    public Object zza() {
        return this;
    }

    public Object zzb() {
        return this;
    }
}
