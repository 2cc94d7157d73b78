package app.anr;

import collections.CollectionUtils;
import collections.IndexIterator;

import com.facebook.internal.m0_2;
import com.google.android.gms.internal.ads.em0;

import app.fensatix.AnrLogFilter;
import com.facebook.internal.instrument.InstrumentData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import ranges.IntRangeIterator;

import sorting.ReportComparator;

import support.ArgChecks;
import support.RangeUtils;

/**
 * Gathers saved ANR report files, keeps the valid ones, sorts them and uploads at most five in a
 * single request.
 */
public final class AnrReporter {
    public static final AtomicBoolean reportSent = new AtomicBoolean(false);

    public static final void sendPendingReports() {
        // When m0_2.w() is true, no files are read and nothing is sent.
        if (m0_2.w()) {
            return;
        }
        File reportDir = em0.f();
        File[] files;
        // A missing directory or a failed listing counts as no files, and the upload still goes
        // out with an empty array.
        if (reportDir == null || (files = reportDir.listFiles(new AnrLogFilter())) == null) {
            files = new File[0];
        }
        ArrayList reports = new ArrayList<>(files.length);
        for (File file : files) {
            ArgChecks.checkParameterNotNull(file, "file");
            reports.add(InstrumentData.Builder.load(file));
        }
        ArrayList validReports = new ArrayList<>();
        for (Object report : reports) {
            if (((InstrumentData) report).isValid()) {
                validReports.add(report);
            }
        }
        List sortedReports = CollectionUtils.sortedWith(validReports, new ReportComparator(1));
        JSONArray jsonArray = new JSONArray();
        // at most five reports go into one upload
        Iterator it = RangeUtils.until(0, Math.min(sortedReports.size(), 5)).iterator();
        // For example, 8 valid reports send indices 0 to 4, and 3 valid reports send indices 0 to
        // 2.
        while (((IntRangeIterator) it).hasNext) {
            jsonArray.put(sortedReports.get(((IndexIterator) it).nextInt()));
        }
        em0.m("anr_reports", jsonArray, new ReportUploadCallback(sortedReports));
    }
}
