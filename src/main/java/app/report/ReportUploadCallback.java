package app.report;

import com.facebook.internal.instrument.InstrumentUtility;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts on the reports passed in only after the upload response arrives.
 */
public final class ReportUploadCallback implements GraphRequest.Callback {
    public final ArrayList reports;

    public ReportUploadCallback(ArrayList reports) {
        this.reports = reports;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        ArrayList validReports = reports;
        // A response with an error leaves every report untouched.
        if (response.getError() == null) {
            try {
                JSONObject json = response.getJSONObject();
                // Each report file is deleted only when the JSON has "success" true. A
                // missing key throws JSONException, which is ignored, so no file is deleted.
                if (Intrinsics.areEqual(json == null ? null : Boolean.valueOf(json.getBoolean("success")), Boolean.TRUE)) {
                    for (Iterator reports = validReports.iterator(); reports.hasNext(); ) {
                        InstrumentUtility.deleteFile(((ReportItem) reports.next()).file);
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }
}
