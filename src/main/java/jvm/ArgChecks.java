package jvm;

import kotlin.jvm.internal.Intrinsics;

/** Checks and helpers of the decompiled Kotlin code, handed on to Kotlin's Intrinsics. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static String stringPlus(Object first, Object second) {
        return Intrinsics.stringPlus(String.valueOf(first), second);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
