/*
 * An R8-merged static holder under an ads-internal name. The app's report code calls it for the
 * Facebook SDK's instrument-file helpers, handed on to InstrumentUtility, and the DataMatrix
 * encoders for zxing's look-ahead, which zxing keeps package-private (reached by reflection).
 */
package com.google.android.gms.internal.ads;

import com.facebook.GraphRequest;
import com.facebook.internal.instrument.InstrumentUtility;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.io.File;
import java.lang.reflect.Method;

import org.json.JSONArray;

public final class em0 {
    private em0() {
    }

    /** The folder that holds the saved reports. */
    public static File f() {
        return InstrumentUtility.getInstrumentReportDir();
    }

    /** Deletes a saved report by its file name. */
    public static boolean d(String fileName) {
        return InstrumentUtility.deleteFile(fileName);
    }

    /** Uploads reports under the given key. */
    public static void m(String key, JSONArray reports, GraphRequest.Callback callback) {
        InstrumentUtility.sendReports(key, reports, callback);
    }

    /** Whether a stack frame belongs to the SDK. */
    public static boolean i(StackTraceElement element) {
        return InstrumentUtility.isFromFbOrMeta(element);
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
