/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a factory of media extractor constructors. */
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

public interface ex2 {
    Constructor zza() throws ClassNotFoundException, NoSuchMethodException;
}
