/*
 * An R8-merged static holder under an ads-internal name. The app's DataMatrix encoders call it for
 * zxing's look-ahead, which zxing keeps package-private (reached by reflection).
 */
package com.google.android.gms.internal.ads;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.lang.reflect.Method;

public final class em0 {
    private em0() {
    }

    private static final Method lookAhead = lookAheadMethod();

    private static Method lookAheadMethod() {
        try {
            Method method = HighLevelEncoder.class.getDeclaredMethod("lookAheadTest", CharSequence.class, int.class, int.class);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The encodation that suits the message from this position on. */
    public static int k(CharSequence message, int position, int currentMode) {
        try {
            return (int) lookAhead.invoke(null, message, position, currentMode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
