/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a Base64 decoder. */
package com.google.android.gms.internal.ads;

import java.util.Base64;

public final class va_2 {
    private va_2() {
    }

    public static byte[] a(String text, boolean urlSafe) {
        return (urlSafe ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(text);
    }
}
