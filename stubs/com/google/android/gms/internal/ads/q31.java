/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a receiver of one event. */
package com.google.android.gms.internal.ads;

public interface q31 {
    void zza(Object event);
}
