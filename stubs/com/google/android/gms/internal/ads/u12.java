/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a crypto keyset handle; no primitive is registered here. */
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public class u12 {
    public Object c(Class<?> primitive) throws GeneralSecurityException {
        throw new GeneralSecurityException("No primitive for " + primitive.getName());
    }
}
