package app.log;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Collection helpers of the decompiled Kotlin code, handed on to Kotlin's stdlib. */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static int getLastIndex(List<?> list) {
        // This is size minus one, so an empty list gives -1.
        return CollectionsKt.getLastIndex(list);
    }
}
