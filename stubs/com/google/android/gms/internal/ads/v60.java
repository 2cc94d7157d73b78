/* Stand-in for a UMP / Mobile Ads internal (obfuscated, not served): a consent response's metadata. */
package com.google.android.gms.internal.ads;

public class v60 {
}
