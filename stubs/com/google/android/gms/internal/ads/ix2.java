/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a media extractor type. */
package com.google.android.gms.internal.ads;

public interface ix2 {
}
