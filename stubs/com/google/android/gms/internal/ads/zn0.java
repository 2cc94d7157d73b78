/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a listener of released ad objects. */
package com.google.android.gms.internal.ads;

public interface zn0 {
    void zza(Object instance);
}
