/*
 * Tests the IP info page, which shows a node passed in as an argument or, without one, the
 * device's last known location. show hosts the fragment in a fresh activity and waits for its
 * background work, and text reads a label by id. The last test runs a location fetch task on its
 * own thread to check that it finishes with no fix.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.tatavpn.android.ttword.R
import app.vpn.core.Country
import app.consent.LocationClient
import app.consent.LocationFetchTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vpn.node.NodeInfo
import vpn.node.ServerConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IpInfoFragmentTest {
    /**
     * The loop at the end gives results posted from background work about 400 ms (20 rounds of
     * idle plus a 20 ms sleep) to reach the views.
     */
    private fun show(node: NodeInfo?): FrameLayout {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = R.id.containerLayoutInHome }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.containerLayoutInHome, IpInfoFragment().apply { if (node != null) arguments = bundleOf("param_node" to node) })
            .commitNow()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return container
    }

    private fun FrameLayout.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheGivenNode() {
        val page = show(NodeInfo("jp-1", ServerConfig("127.0.0.2", "8388", "aes-256-gcm", "user", ""),
            Country.Japan.INSTANCE, "Japan 1", "35.68", "139.69"))
        // The latitude is shown with a "Lat: " prefix.
        assertEquals("Japan 1", page.text(R.id.nodeNameTv))
        assertEquals("Lat: 35.68", page.text(R.id.nodeLatTv))
    }

    @Test
    fun withoutANodeShowsTheDeviceLocationOrNothing() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted so the page without a node can read the location
        // manager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Before any provider has a last known location, the latitude label stays empty.
        assertEquals("", show(null).text(R.id.nodeLatTv))

        // Every provider gets the same fix, so whichever one the page reads gives 48.85 and 2.35.
        for (provider in manager.allProviders) {
            shadowOf(manager).setLastKnownLocation(provider, Location(provider).apply { latitude = 48.85; longitude = 2.35 })
        }
        val page = show(null)
        assertEquals("Lat: 48.85", page.text(R.id.nodeLatTv))
        assertEquals("Lng: 2.35", page.text(R.id.nodeLngTv))
    }

    @Test
    fun aLookupThatGetsNoFixEndsWithoutOne() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The latch starts at 1 and nothing here counts it down, and no provider has a location.
        // The task must still finish and return null within 10 seconds.
        val lookup = FutureTask(LocationFetchTask(LocationClient(app), CountDownLatch(1)))
        Thread(lookup).start()
        assertNull(lookup.get(10, TimeUnit.SECONDS))
    }
}
