/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a reflector that looks up the ad SDK's hidden methods by their encoded names; none is known here. */
package com.google.android.gms.internal.ads;

import java.lang.reflect.Method;

public class ic {
    public Method c(String encodedClass, String encodedMethod) {
        return null;
    }
}
