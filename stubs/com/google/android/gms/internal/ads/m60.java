/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): an ad event provider. */
package com.google.android.gms.internal.ads;

public class m60 {
}
