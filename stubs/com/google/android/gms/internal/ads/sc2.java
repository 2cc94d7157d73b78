/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a signature factory the app's helper implements. */
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface sc2 {
    Object c(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
