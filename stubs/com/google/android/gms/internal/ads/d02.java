/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a future's result callback. */
package com.google.android.gms.internal.ads;

public interface d02 {
    void zzb(Object result);

    void zza(Throwable failure);
}
