package logging;

import android.util.Log;

/**
 * Debug log of the ad code, under the tag "AdSDK".
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void d(String message) {
        // Every ad message shares this one tag, at debug level.
        Log.d("AdSDK", message);
    }
}
