/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a value handed to a listener. */
package com.google.android.gms.internal.ads;

public class jl {
}
