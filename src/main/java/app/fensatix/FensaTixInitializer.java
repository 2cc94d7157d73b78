package app.fensatix;

import android.util.Log;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.m0_2;
import com.facebook.internal.n0_2;
import com.google.android.gms.internal.ads.em0;

import h3.c0_2;
import h3.d0_2;
import h3.h0_2;
import h3.i0_2;
import h3.v0_2;
import h3.z_2;

import v9.i_2;
import v9.t_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts only when the callback reports enabled; a false value leaves handlers and stored logs
 * untouched.
 */
public final class FensaTixInitializer implements FeatureManager.Callback {

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            // Installs the crash handler as the default uncaught-exception handler only once.
            synchronized (y3.c_2.t) {
                z_2 sdk = z_2.a;
                if (v0_2.a()) {
                    y3.c_2.a_2.a();
                }
                // A repeat call keeps the installed handler and only warns, so the prior default
                // handler is never wrapped twice.
                if (y3.c_2.u != null) {
                    Log.w("y3.c", "Already enabled!");
                } else {
                    // The current default handler is read before replacement so it can be handed
                    // to the new handler.
                    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(y3.c_2.u = new y3.c_2(defaultHandler));
                }
            }
            FeatureManager featureManager = FeatureManager.INSTANCE;
            if (FeatureManager.isEnabled(FeatureManager.Feature.FensaTix)) {
                t_2.x = true;
                if (v0_2.a() && !m0_2.w()) {
                    File reportDir = em0.f();
                    File[] fileArr;
                    // A missing directory or failed listing counts as no files, so the loop runs
                    // zero times.
                    if (reportDir == null || (fileArr = reportDir.listFiles(new AnalysisLogFilter())) == null) {
                        fileArr = new File[0];
                    }
                    ArrayList arrayList = new ArrayList();
                    for (File file2 : fileArr) {
                        i_2.f(file2, "file");
                        CrashLog crashLog = new CrashLog(file2);
                        // Invalid logs are skipped, and a log whose JSON cannot be built adds no
                        // request.
                        if (crashLog.isValid()) {
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("crash_shield", crashLog.toString());
                                String str = d0_2.j;
                                // Yields "<value>/instruments"; for example a returned "123" gives
                                // "123/instruments".
                                String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{z_2.b()}, 1));
                                i_2.e(format, "java.lang.String.format(format, *args)");
                                d0_2 request = d0_2.c_2.h(null, format, jSONObject, new c0_2(crashLog));
                                arrayList.add(request);
                            } catch (JSONException unused) {
                            }
                        }
                    }
                    // All requests go out as one batch, and only when at least one log produced a
                    // request.
                    if (!arrayList.isEmpty()) {
                        i0_2 batch = new i0_2(arrayList);
                        String str2 = d0_2.j;
                        n0_2.c(batch);
                        new h0_2(batch).executeOnExecutor(z_2.c(), new Void[0]);
                    }
                }
                int fensaTixValue = z3.a_2.a;
            }
            FeatureManager featureManager2 = FeatureManager.INSTANCE;
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                int threadCheckValue = b4.a_2.a;
            }
        }
    }
}
