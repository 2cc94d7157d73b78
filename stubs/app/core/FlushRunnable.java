/* Stand-in for the Flurry SDK's flush (not served): after a delivery it tells how many reports are still pending. */
package app.core;

import android.util.Log;

public class FlushRunnable implements Runnable {
    private final AnalyticsClient client;

    public FlushRunnable(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        Log.d(client.tag, client.pending.size() + " reports pending");
    }
}
