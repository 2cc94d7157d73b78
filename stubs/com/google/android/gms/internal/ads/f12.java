/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a crypto primitive. */
package com.google.android.gms.internal.ads;

public class f12 {
}
