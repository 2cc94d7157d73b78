/*
 * Holds the constant DEFAULT_VALUE, which is fixed at zero when the class initializes.
 */
package app.common;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakSetHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
