/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a new ad object. */
package com.google.android.gms.internal.ads;

public class lk2 {
}
