/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a crypto catalogue entry. */
package com.google.android.gms.internal.ads;

public interface jb2 {
    String z();

    String y();

    String x();

    boolean A();
}
