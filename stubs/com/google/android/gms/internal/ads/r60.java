/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): told when a load failed. */
package com.google.android.gms.internal.ads;

public interface r60 {
    void zza();
}
