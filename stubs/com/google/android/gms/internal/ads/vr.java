/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): an ad web view; the helpers call its pause and resume. */
package com.google.android.gms.internal.ads;

public class vr {
    public void zzb() {
    }

    public void zzc() {
    }
}
