package app.report;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders reports newest first, meaning the larger timestamp comes first.
 */
public final class ReportTimeComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ReportItem first = (ReportItem) o1;
        ReportItem second = (ReportItem) o2;
        Intrinsics.checkNotNullExpressionValue(second, "o2");
        Long time = first.timestamp;
        // A first item without a timestamp returns -1, or 0 when neither has one. Otherwise a second
        // item without a timestamp returns 1.
        if (time == null) {
            if (second.timestamp == null) return 0;
            return -1;
        } else if (second.timestamp == null) {
            return 1;
        } else {
            long firstTime = time;
            long secondTime = second.timestamp;
            // With first 200 and second 100 this returns -1, placing 200 ahead.
            if (secondTime < firstTime) {
                return -1;
            }

            if (secondTime == firstTime) {
                return 0;
            }
            return 1;
        }
    }

}
