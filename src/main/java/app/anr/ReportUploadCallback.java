package app.anr;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import com.facebook.internal.instrument.InstrumentData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * After an upload, deletes each report's file, but only when the response has no error
 * and success is true.
 */
public final class ReportUploadCallback implements GraphRequest.Callback {
    public final List validReports;

    @Override
    public final void onCompleted(GraphResponse response) {
        List validReports = this.validReports;
        Intrinsics.checkNotNullParameter(validReports, "$validReports");
        try {
            if (response.getError() == null) {
                JSONObject jsonObject = response.getJSONObject();
                // A null body or a false flag leaves the reports alone. A missing "success" key
                // makes getBoolean throw JSONException, which is caught below.
                if (Intrinsics.areEqual(jsonObject == null ? null : Boolean.valueOf(jsonObject.getBoolean("success")), Boolean.TRUE)) {
                    for (InstrumentData report : (List<InstrumentData>) validReports) {
                        report.clear();
                    }
                }
            }
        } catch (JSONException e) {
            // a malformed response leaves the reports untouched
        }
    }

    public ReportUploadCallback(List validReports) {
        this.validReports = validReports;
    }
}
