package app.report;

import com.google.android.gms.internal.ads.em0;

import graph.Request;
import graph.Response;

import java.util.ArrayList;
import java.util.Iterator;

import jvm.ArgChecks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts on the reports passed in only after the upload response arrives.
 */
public final class ReportUploadCallback implements Request.Callback {
    public final ArrayList reports;

    public ReportUploadCallback(ArrayList reports) {
        this.reports = reports;
    }

    @Override
    public final void onCompleted(Response response) {
        ArrayList validReports = reports;
        // A response with an error leaves every report untouched.
        if (response.error == null) {
            try {
                JSONObject json = response.jsonObject;
                // Each report file is passed to em0.d only when the JSON has "success" true. A
                // missing key throws JSONException, which is ignored, so no file is passed on.
                if (ArgChecks.areEqual(json == null ? null : Boolean.valueOf(json.getBoolean("success")), Boolean.TRUE)) {
                    for (Iterator reports = validReports.iterator(); reports.hasNext(); ) {
                        em0.d(((ReportItem) reports.next()).file);
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }
}
