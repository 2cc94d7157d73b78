/* Stand-in for the Flurry SDK's report uploader (not served): one report's body, how it is written and read, and the response. */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Uploader {
    public final AnalyticsClient.ReportTask report;
    public final Object lock = new Object();
    public final byte[] requestBody;
    public final Writer writer = OutputStream::write;
    public final Reader reader = Uploader::readText;
    public Object responseBody;
    public int statusCode;

    public Uploader(AnalyticsClient.ReportTask report) {
        this.report = report;
        this.requestBody = report.data;
    }

    private static Object readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    public interface Writer {
        void b(OutputStream out, byte[] body) throws IOException;
    }

    public interface Reader {
        Object read(InputStream in) throws IOException;
    }

    /** The request's listener, leading back to this uploader. */
    public static class Callback implements HttpRequest.Listener {
        public final Uploader owner;

        public Callback(Uploader owner) {
            this.owner = owner;
        }
    }
}
