package ranges;

import collections.IndexIterator;

import kotlin.collections.IntIterator;

/**
 * Iterates a Kotlin int range; the decompiled code reads {@link #hasNext} as a field, so it is kept
 * up to date after each value.
 */
public final class IntRangeIterator extends IndexIterator {
    private final IntIterator range;
    public boolean hasNext;

    public IntRangeIterator(IntIterator range) {
        this.range = range;
        this.hasNext = range.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = range.nextInt();
        hasNext = range.hasNext();
        return value;
    }
}
