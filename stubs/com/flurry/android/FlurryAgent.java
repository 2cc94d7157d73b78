/* Stand-in for the Flurry analytics SDK (an analytics service, not reached here): the start is logged to logcat. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * build only logs a line, where the real Flurry build starts the analytics SDK.
 */
public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static final class Builder {
        private boolean logEnabled;
        private int logLevel = Log.WARN;
        private long continueSessionMillis = 10000L;

        public Builder withLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Builder withLogLevel(int level) {
            logLevel = level;
            return this;
        }

        public Builder withContinueSessionMillis(long millis) {
            continueSessionMillis = millis;
            return this;
        }

        public void build(Context context, String apiKey) {
            if (logEnabled && logLevel <= Log.INFO) {
                Log.i("FlurryAgent", "session start, key " + apiKey + ", continue session " + continueSessionMillis + " ms");
            }
        }
    }
}
