/*
 * An R8-merged static holder under an ads-internal name. The app's report code calls it for the
 * Facebook SDK's instrument-file helpers, which this class hands on to InstrumentUtility.
 */
package com.google.android.gms.internal.ads;

import com.facebook.GraphRequest;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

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
}
