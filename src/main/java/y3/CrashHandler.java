package y3;

import app.anr.ReportUploadCallback;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The crash handler (the Facebook SDK's crash report handler under its obfuscated name): saves a
 * report for a crash that comes from the SDK's code, then hands the crash on to the handler it
 * replaced.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** Lock for installing the handler. */
    public static final Object installLock = new Object();
    /** The installed handler, or null. */
    public static CrashHandler installed;

    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (InstrumentUtility.isSDKRelatedException(e)) {
            // Only crashes from SDK code are saved; every crash is still handed on below.
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save();
        }
        // The save comes first because the previous handler may end the process.
        if (previous != null) {
            // With no previous handler, the crash goes no further than the optional save.
            previous.uncaughtException(thread, e);
        }
    }

    public static final class Reports {
        private Reports() {
        }

        /** Uploads the saved crash reports, newest first; they are deleted once the server takes them. */
        public static void upload() {
            // While data processing is restricted, no report is read or sent.
            if (Utility.isDataProcessingRestricted()) {
                return;
            }
            List<InstrumentData> reports = new ArrayList<>();
            for (File file : InstrumentUtility.listExceptionReportFiles()) {
                InstrumentData report = InstrumentData.Builder.load(file);
                // Invalid reports are left out of the upload.
                if (report.isValid()) {
                    reports.add(report);
                }
            }
            reports.sort(InstrumentData::compareTo);
            JSONArray array = new JSONArray();
            // At most 1000 reports go into one request.
            for (int i = 0; i < reports.size() && i < 1000; i++) {
                array.put(reports.get(i));
            }
            InstrumentUtility.sendReports("crash_reports", array, new ReportUploadCallback(reports));
        }
    }
}
