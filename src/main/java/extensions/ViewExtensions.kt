package extensions

import java.util.Locale

/**
 * Helpers for the node card views.
 */
object ViewExtensions {
    /** A duration in ms as "HH:mm:ss", e.g. 65000 gives "00:01:05". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        // Hours do not wrap at a day: 90000000 ms gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
