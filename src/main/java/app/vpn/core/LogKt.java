/*
 * Thin Timber wrappers: each call sets a tag for the next log line only, then logs message as a
 * format string with objects at info or error level.
 */
package app.vpn.core;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class LogKt {
    public static final void logInfo(String tag, String message, Object... objects) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Timber.Tree logger = Timber.tag(tag);
        logger.i(message, objects);
    }
    public static final void logError(String tag, String message, Object... objects) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Timber.Tree logger = Timber.tag(tag);
        logger.e(message, objects);
    }


}
