/*
 * Reacts to a feature-manager callback and does nothing unless enabled is true. It installs a
 * crash handler once under a shared lock, then checks the CrashShield and ThreadCheck features
 * separately. When CrashShield is on, saved analysis logs in the instrument report directory are
 * turned into Graph POST requests and sent together as one asynchronous batch on the SDK executor,
 * before the crash-shield handler is enabled.
 */
package app.fensatix;

import android.util.Log;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;

import h3.CrashLogUploadCallback;

import kotlin.jvm.internal.Intrinsics;

import v9.ExceptionAnalyzerSwitch;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class FensaTixInitializer implements FeatureManager.Callback {

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            // Installs the crash handler as the default uncaught-exception handler only once.
            synchronized (y3.CrashHandler.installLock) {
                FacebookSdk sdk = FacebookSdk.INSTANCE;
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    // Pending crash reports are uploaded only when automatic app-event logging is
                    // on, and this happens whether or not a handler gets installed now.
                    y3.CrashHandler.Reports.upload();
                }
                if (y3.CrashHandler.installed != null) {
                    Log.w("y3.c", "Already enabled!");
                } else {
                    // The previous default handler is passed to the new CrashHandler, and the same
                    // object is stored in installed, which is the marker checked above.
                    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(y3.CrashHandler.installed = new y3.CrashHandler(defaultHandler));
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                ExceptionAnalyzerSwitch.enabled = true;
                if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
                    File reportDir = InstrumentUtility.getInstrumentReportDir();
                    File[] fileArr;
                    // A null report directory or a null result from listFiles, for example when
                    // the path is not a directory, becomes an empty array, so the loop is skipped
                    // and no batch is sent.
                    if (reportDir == null || (fileArr = reportDir.listFiles(new AnalysisLogFilter())) == null) {
                        fileArr = new File[0];
                    }
                    ArrayList arrayList = new ArrayList();
                    for (File file2 : fileArr) {
                        Intrinsics.checkNotNullParameter(file2, "file");
                        InstrumentData crashLog = InstrumentData.Builder.load(file2);
                        // Logs that fail isValid() are skipped and get no request.
                        if (crashLog.isValid()) {
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("crash_shield", crashLog.toString());
                                // The endpoint is the application id followed by /instruments, so
                                // an id of 123 gives 123/instruments.
                                String format = String.format("%s/instruments", FacebookSdk.getApplicationId());
                                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                                // Each request has its own callback holding the log it came from,
                                // so the upload result can be matched to that file.
                                GraphRequest request = GraphRequest.newPostRequest(null, format, jSONObject, new CrashLogUploadCallback(crashLog));
                                arrayList.add(request);
                            } catch (JSONException unused) {
                            }
                        }
                    }
                    // An empty list means no batch is built and nothing is sent.
                    if (!arrayList.isEmpty()) {
                        GraphRequestBatch batch = new GraphRequestBatch(arrayList);
                        Validate.notEmptyAndContainsNoNulls(batch, "requests");
                        new GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor(), new Void[0]);
                    }
                }
                // The crash-shield handler is enabled whenever the feature is on, even if logging
                // is off or data processing is restricted.
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.enable();
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                com.facebook.internal.instrument.threadcheck.ThreadCheckHandler.enable();
            }
        }
    }
}
