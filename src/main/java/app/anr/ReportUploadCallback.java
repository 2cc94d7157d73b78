package app.anr;

import api.ApiRequest;
import api.ApiResponse;

import com.google.android.gms.internal.ads.em0;

import fensatix.ReportData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import support.ArgChecks;

/**
 * After an upload, passes each report's fileName to em0.d, but only when the response has no error
 * and success is true.
 */
public final class ReportUploadCallback implements ApiRequest.Callback {
    public final List validReports;

    @Override
    public final void onCompleted(ApiResponse response) {
        List validReports = this.validReports;
        ArgChecks.checkParameterNotNull(validReports, "$validReports");
        try {
            if (response.error == null) {
                JSONObject jsonObject = response.jsonObject;
                // A null body or a false flag leaves the reports alone. A missing "success" key
                // makes getBoolean throw JSONException, which is caught below.
                if (ArgChecks.areEqual(jsonObject == null ? null : Boolean.valueOf(jsonObject.getBoolean("success")), Boolean.TRUE)) {
                    for (ReportData report : (List<ReportData>) validReports) {
                        em0.d(report.fileName);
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
