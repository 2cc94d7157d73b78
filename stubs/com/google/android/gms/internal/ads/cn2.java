/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): an event's source. */
package com.google.android.gms.internal.ads;

public class cn2 {
}
