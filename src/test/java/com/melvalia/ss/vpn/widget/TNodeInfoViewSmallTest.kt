/*
 * Checks that TNodeInfoViewSmall shows a node's name and latitude and a duration counting up from
 * a given start time. The count must also go on after the card is detached and reattached. The
 * start time is taken on SystemClock.elapsedRealtime, which Robolectric advances only as the main
 * looper is idled. The text is set from a timer thread, so each check sleeps and idles until the
 * text changes.
 */
package com.melvalia.ss.vpn.widget

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.TextView
import app.tatavpn.android.ttword.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TNodeInfoViewSmallTest {
    @Test
    fun showsTheNodeAndItsTickingDuration() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = TNodeInfoViewSmall(activity, null)
        activity.setContentView(card)
        // The host's clock has run for a while, as a device's has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // The start is 65 000 ms before now, so the first text should read 00:01:05, one minute
        // five seconds.
        card.showNodeInfo(null, "JP", "Japan 1", "35.68", "139.69", SystemClock.elapsedRealtime() - 65_000L, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Japan 1", card.findViewById<TextView>(R.id.nodeNameTv).text.toString())
        assertEquals("Lat: 35.68", card.findViewById<TextView>(R.id.nodeLatTv).text.toString())
        val duration = card.findViewById<TextView>(R.id.nodeDuration)
        // The timer thread ticks every second.
        repeat(100) { if (duration.text.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("00:01:05", duration.text.toString())
        // One second of looper time moves the elapsed time to 66 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Polls up to 100 times, 20 ms apart, only while the old text is still shown.
        repeat(100) { if (duration.text.toString() == "00:01:05") { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("00:01:06", duration.text.toString())
        // Taken off the window and put back, as a reused card is: it ticks on.
        activity.setContentView(FrameLayout(activity))
        activity.setContentView(card)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        repeat(100) { if (duration.text.toString() == "00:01:06") { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("00:01:07", duration.text.toString())
    }
}
