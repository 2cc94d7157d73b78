/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a clock. */
package com.google.android.gms.internal.ads;

public class gy0 {
}
