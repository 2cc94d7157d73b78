package app.vpn.core;

import logging.Logger;
import runtime.ArgChecks;

public final class LogKt {
    public static final void logInfo(String tag, String message, Object... objects) {
        ArgChecks.checkParameterNotNull(tag, "tag");
        Logger.Facade logger = Logger.facade;
        logger.tag(tag);
        // The varargs array is wrapped again, so the logger gets one argument: the original array.
        logger.info(message, new Object[]{objects});
    }
    public static final void logError(String tag, String message, Object... objects) {
        ArgChecks.checkParameterNotNull(tag, "tag");
        Logger.Facade logger = Logger.facade;
        logger.tag(tag);
        logger.error(message, new Object[]{objects});
    }


}
