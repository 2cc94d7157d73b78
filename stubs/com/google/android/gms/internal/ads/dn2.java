/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): takes an event's source and payload. */
package com.google.android.gms.internal.ads;

public interface dn2 {
    void e(cn2 source, zr2 payload);
}
