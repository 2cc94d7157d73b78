/* Stand-in for the Flurry SDK's report client (not served): the reports still to send, and their outcomes run one after another on its own thread. */
package app.core;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnalyticsClient {
    public final String tag = "FlurryAgent";
    public final Map<String, ReportTask> pending = new ConcurrentHashMap<>();
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        worker.execute(task);
    }

    public static void handleResponse(String response) {
        Log.d("FlurryAgent", "Report response: " + response);
    }

    public static class ReportTask {
        public final AnalyticsClient client;
        public final String id;
        public final String name;
        public final byte[] data;

        public ReportTask(AnalyticsClient client, String id, String name, byte[] data) {
            this.client = client;
            this.id = id;
            this.name = name;
            this.data = data;
            client.pending.put(id, this);
        }

        public static class Failure implements Runnable {
            private final ReportTask report;
            private final int statusCode;
            private final String response;

            public Failure(ReportTask report, int statusCode, String response) {
                this.report = report;
                this.statusCode = statusCode;
                this.response = response;
            }

            @Override
            public void run() {
                Log.w(report.client.tag, "Report " + report.id + " answered " + statusCode + ": " + response);
            }
        }
    }

    /** A delivered report leaves the pending list. */
    public static class SuccessTask implements Runnable {
        private final AnalyticsClient client;
        private final String id;

        public SuccessTask(AnalyticsClient client, int statusCode, String id, byte[] data) {
            this.client = client;
            this.id = id;
        }

        @Override
        public void run() {
            client.pending.remove(id);
        }
    }

    /** A report that was not delivered stays pending for the next flush. */
    public static class ErrorTask implements Runnable {
        public ErrorTask(AnalyticsClient client, String id) {
        }

        @Override
        public void run() {
            // Nothing to do: the report is still in the pending list, and the failure was logged.
        }
    }
}
