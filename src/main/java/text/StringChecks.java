package text;

import kotlin.text.StringsKt;

/** String checks of the decompiled Kotlin code, handed on to Kotlin's StringsKt. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
