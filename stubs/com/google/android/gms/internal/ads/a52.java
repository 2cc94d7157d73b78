/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): the crypto registry's configuration; a lists its entries, none here. */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public class a52 {
    public static final a52 a = new a52();

    public List<jb2> y() {
        return Collections.emptyList();
    }
}
