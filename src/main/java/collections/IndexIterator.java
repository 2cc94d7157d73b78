package collections;

import kotlin.collections.IntIterator;

/** An iterator over int values (Kotlin's IntIterator as the decompiled code names it). */
public abstract class IndexIterator extends IntIterator {
}
