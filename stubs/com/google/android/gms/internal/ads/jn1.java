/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a task without arguments. */
package com.google.android.gms.internal.ads;

public interface jn1 {
    void zza();
}
