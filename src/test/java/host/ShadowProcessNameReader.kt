package host

import android.app.Application
import app.vpn.core.ProcessNameReader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part of the process name: on a device /proc/self/cmdline holds the app process's
 * name, under Robolectric the JVM's command line; the reader gets the name the host gives the
 * app's process.
 */
@Implements(ProcessNameReader::class)
class ShadowProcessNameReader {
    /**
     * This replaces the reader's invoke, so the app gets the process name Robolectric gives it
     * instead of the JVM's command line.
     */
    @Implementation
    fun invoke(): Any = Application.getProcessName()
}
