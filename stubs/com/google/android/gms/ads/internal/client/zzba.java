/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): the ad flags' reader; a flag reads as its default. */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.mk;

public class zzba {
    private static final zzba instance = new zzba();

    public static zzba zzc() {
        return instance;
    }

    public Object a(mk flag) {
        return flag.defaultValue;
    }
}
