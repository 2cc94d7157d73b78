/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a supplier of new ad objects. */
package com.google.android.gms.internal.ads;

public interface dv1 {
    Object zza_3();
}
