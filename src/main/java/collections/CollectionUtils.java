package collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Collection helpers of the decompiled Kotlin code, handed on to Kotlin's CollectionsKt. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
