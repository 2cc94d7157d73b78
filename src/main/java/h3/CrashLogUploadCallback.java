package h3;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import java.util.Collections;

import app.anr.ReportUploadCallback;

/** Upload callback for one crash-shield log (an R8-merged lambda): deletes the log once the server takes it. */
public final class CrashLogUploadCallback implements GraphRequest.Callback {
    private final InstrumentData log;

    public CrashLogUploadCallback(InstrumentData log) {
        this.log = log;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // The shared report callback takes a list, so this one log is passed as a one-element
        // list.
        new ReportUploadCallback(Collections.singletonList(log)).onCompleted(response);
    }
}
