/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a builder of the given kind. */
package com.google.android.gms.internal.ads;

public class vk {
    public vk(int kind) {
    }
}
