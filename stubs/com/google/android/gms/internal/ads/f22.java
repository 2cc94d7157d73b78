/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): the crypto registry; registering is a no-op here. */
package com.google.android.gms.internal.ads;

public final class f22 {
    private f22() {
    }

    public static c12 a(String catalogueName) {
        return new c12();
    }

    public static void j(Object wrapper) {
    }

    public static void h(Object manager, Object newKeyAllowed) {
    }
}
