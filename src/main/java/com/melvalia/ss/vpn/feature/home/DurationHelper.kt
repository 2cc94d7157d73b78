package com.melvalia.ss.vpn.feature.home

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.ui.DurationUpdateTask
import timers.TimerHolder
import java.util.TimerTask

/**
 * Shows on the home screen how long the connection has lasted, ticking every second.
 */
class DurationHelper(@JvmField val lifecycleOwner: LifecycleOwner) {
    @JvmField
    var durationText: TextView? = null

    private var task: TimerTask? = null

    /** Ticks from startTime, an elapsedRealtime; a negative one shows 00:00:00. */
    fun updateDuration(startTime: Long) {
        // Stopping first keeps a single task, so the text is never updated twice a second.
        stop()
        // Delay 0 shows the first value at once; at a fixed rate, ticks missed during a stall run
        // to catch up.
        task = DurationUpdateTask(this, startTime).also { TimerHolder.timer.value.scheduleAtFixedRate(it, 0L, 1000L) }
    }

    fun stop() {
        task?.cancel()
        task = null
    }
}
