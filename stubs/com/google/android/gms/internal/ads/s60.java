/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): takes a loaded result. */
package com.google.android.gms.internal.ads;

public interface s60 {
    void zza(Object result);
}
