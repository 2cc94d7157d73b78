/*
 * Drives a first launch through SplashActivity against a local API server. The first-launch layer
 * waits for the start button, and the ad activity and MainActivity are then started. The
 * recommended node becomes the current node, and the first-impression flag is cleared, so a second
 * splash shows the other layer at once. The server's base URL reaches the app through a system
 * property set before any test runs.
 */
package com.melvalia.ss.vpn

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import apiserver.ApiServer
import app.server.ServerManager
import app.tatavpn.android.ttword.R
import app.vpn.core.PrefStore
import com.google.android.gms.ads.AdActivity
import com.melvalia.ss.vpn.feature.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import app.vpn.data.net.HttpClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startApiServer() {
            // Runs once, before any activity in this class is built, so the property is already
            // set when the splash first needs the API.
            System.setProperty("api.base.url", ApiServer.start(ApiServer.DATA).baseUrl())
        }
    }

    /** Earlier tests in this JVM leave an API made for their own server. */
    @Before
    fun forgetEarlierApi() = HttpClient.apiCache.clear()

    @Test
    fun firstLaunchWaitsForTheStartButtonThenShowsPv01AndOpensHome() {
        // Both location permissions are granted up front, so the launch runs with them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.novitiateModeLayer).visibility)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.nonNovitiateModeLayer).visibility)

        splash.findViewById<View>(R.id.splashStartBtn).performClick()
        val started = mutableListOf<Intent>()
        // Up to 60 rounds of a 20 ms real sleep plus 500 ms of main-looper time. The sleep lets
        // background threads such as network calls answer, and idleFor runs posted and delayed
        // main-thread work.
        repeat(60) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(splash).nextStartedActivity?.let { intent ->
                started += intent
                // The host opens the interstitial, which reports itself shown and is closed.
                if (intent.component?.className == AdActivity::class.java.name) {
                    // Taking the ad activity through its whole lifecycle lets it report itself
                    // shown and then closed, so the splash can move on to home.
                    Robolectric.buildActivity(AdActivity::class.java, intent).setup().apply { get().finish() }.pause().stop().destroy()
                }
            }
        }
        assertEquals(setOf(AdActivity::class.java.name, MainActivity::class.java.name), started.map { it.component!!.className }.toSet())
        // us-1 is the node id the served data set yields as the recommended node.
        assertEquals("us-1", ServerManager.node.value!!.nodeId)
        // The default passed is true, so reading false proves the flag was written.
        assertFalse(PrefStore.getBool("splash_first_impression", true))

        // Later launches load at once.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.nonNovitiateModeLayer).visibility)
    }
}
