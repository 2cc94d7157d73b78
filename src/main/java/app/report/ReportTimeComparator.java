package app.report;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders reports newest first, meaning the larger timestamp comes first.
 */
public final class ReportTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        int i = 1;
        ReportItem first = (ReportItem) obj;
        ReportItem second = (ReportItem) obj2;
        Intrinsics.checkNotNullExpressionValue(second, "o2");
        Long time = first.timestamp;
        // A first item without a timestamp returns -1, or 0 when neither has one. Otherwise a second
        // item without a timestamp returns 1.
        if (time == null) {
            if (second.timestamp == null) return 0;
            return -1;
        } else if (second.timestamp == null) {
            return i;
        } else {
            long j = time;
            long j2 = second.timestamp;
            // With first 200 and second 100 this returns -1, placing 200 ahead.
            if (j2 < j) {
                return -1;
            }

            if (j2 == j) {
                return 0;
            }
            return i;
        }
    }

}
