/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a holder whose t is the web view's JavaScript bridge, or null. */
package com.google.android.gms.internal.ads;

public class ge0 {
    public Object t;

    public ge0(Object t) {
        this.t = t;
    }
}
