/*
 * Uploads saved not-responding reports. It loads each file that AnrLogFilter accepts from the
 * instrument report directory and keeps only the valid reports. It then sorts them with
 * ReportComparator and sends at most five under the key anr_reports. ReportUploadCallback receives
 * the whole sorted list so it can clear the reports after a successful upload.
 */
package app.anr;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;

import app.fensatix.AnrLogFilter;
import com.facebook.internal.instrument.InstrumentData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import sorting.ReportComparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class AnrReporter {
    public static final AtomicBoolean reportSent = new AtomicBoolean(false);

    public static final void sendPendingReports() {
        // When data processing is restricted, no files are read and nothing is sent.
        if (Utility.isDataProcessingRestricted()) {
            return;
        }
        File reportDir = InstrumentUtility.getInstrumentReportDir();
        File[] files;
        // A missing directory or a failed listing gives an empty array, so the method still runs
        // to the end and sends an empty jsonArray.
        if (reportDir == null || (files = reportDir.listFiles(new AnrLogFilter())) == null) {
            files = new File[0];
        }
        ArrayList reports = new ArrayList<>(files.length);
        for (File file : files) {
            Intrinsics.checkNotNullParameter(file, "file");
            // Every matching file is loaded; validity is only checked in the next loop.
            reports.add(InstrumentData.Builder.load(file));
        }
        ArrayList validReports = new ArrayList<>();
        for (Object report : reports) {
            if (((InstrumentData) report).isValid()) {
                validReports.add(report);
            }
        }
        // The comparator's order decides which five reports make it into the upload.
        List sortedReports = CollectionsKt.sortedWith(validReports, new ReportComparator(1));
        JSONArray jsonArray = new JSONArray();
        // at most five reports go into one upload
        IntIterator it = RangesKt.until(0, Math.min(sortedReports.size(), 5)).iterator();
        while (it.hasNext()) {
            jsonArray.put(sortedReports.get(it.nextInt()));
        }
        // The callback gets the whole sorted list instead of just the sent slice; on success it
        // clears each report in that list.
        InstrumentUtility.sendReports("anr_reports", jsonArray, new ReportUploadCallback(sortedReports));
    }
}
