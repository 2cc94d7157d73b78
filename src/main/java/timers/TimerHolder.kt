package timers

import java.util.Timer

/**
 * The one timer thread that ticks the connection durations.
 */
object TimerHolder {
    /**
     * Created on first use; a daemon thread, so it does not keep the JVM from exiting.
     */
    @JvmField
    val timer = lazy { Timer("duration-ticker", true) }
}
