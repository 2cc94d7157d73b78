package support;

import kotlin.ranges.RangesKt;

import ranges.IntRangeIterator;

/** Range helpers of the decompiled Kotlin code, handed on to Kotlin's RangesKt. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** The ints from start up to, not including, end. */
    public static Iterable<Integer> until(int start, int end) {
        return () -> new IntRangeIterator(RangesKt.until(start, end).iterator());
    }
}
