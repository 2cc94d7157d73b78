/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): the crypto registry; it records what is registered. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class f22 {
    public static final List<Object> registered = new ArrayList<>();

    private f22() {
    }

    public static c12 a(String catalogueName) {
        return new c12();
    }

    public static void j(Object wrapper) {
        registered.add(wrapper);
    }

    public static void h(Object manager, Object newKeyAllowed) {
        registered.add(manager);
    }
}
