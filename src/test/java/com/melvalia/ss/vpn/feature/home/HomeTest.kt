/*
 * Drives MainActivity end to end against a local API server. It connects through the VPN
 * permission prompt and disconnects to the result pages, refuses that prompt, and picks a node
 * from the server list. It also covers toolbar menu actions, the blocked-region dialog and back
 * handling. open stores a consent status that needs no consent, builds the activity and answers
 * any pending permission request with OK. tearDown stops the service and restores Locale.US so
 * each test starts alike.
 */
package com.melvalia.ss.vpn.feature.home

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import apiserver.ApiServer
import app.resultpage.DisconnectFragment
import app.resultpage.SuccessFragment
import app.server.Outcome
import app.server.ServerManager
import result.ResultPageNavigator
import app.tatavpn.android.ttword.R
import app.ui.IpInfoFragment
import com.melvalia.ss.vpn.feature.serverlist.ServerListActivity
import core.Core
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import app.vpn.data.net.HttpClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.android.ump.ConsentInformation
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startApiServer() {
            // Set once, before any activity in this class is built.
            System.setProperty("api.base.url", ApiServer.start(ApiServer.DATA).baseUrl())
        }
    }

    /** Earlier tests in this JVM leave an API made for their own server. */
    @Before
    fun forgetEarlierApi() = HttpClient.apiCache.clear()

    private lateinit var home: ActivityController<MainActivity>
    /**
     * Read on each use, so it follows home once open has assigned it; using it earlier throws
     * because home is lateinit.
     */
    private val main get() = home.get()

    /**
     * Each second is two rounds of a 20 ms real sleep plus 500 ms of looper time; idle(5) runs ten
     * rounds, giving 5 s of looper time and about 200 ms of real sleep.
     */
    private fun idle(seconds: Int) = repeat(seconds * 2) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The started activities, with the host's answer to the VPN permission request. */
    private fun drainStarted(permissionResult: Int): List<Intent> {
        // generateSequence stops at the first null, so this drains every intent queued so far.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // Intents with no component are treated as the VPN permission request and each gets the
        // given result code; explicit intents are only returned.
        started.filter { it.component == null }.forEach { shadowOf(main).receiveResult(it, permissionResult, null) }
        return started
    }

    private fun open() {
        // As after the splash's consent update in a region where consent is not required.
        RuntimeEnvironment.getApplication().getSharedPreferences("ump.consent", 0).edit()
            .putInt("consent_status", ConsentInformation.ConsentStatus.NOT_REQUIRED).commit()
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(5)
        drainStarted(Activity.RESULT_OK)
    }

    @After
    fun tearDown() {
        // Stops any running VPN service so the next test starts disconnected, then lets its
        // shutdown settle.
        Core.stopService()
        idle(2)
        Locale.setDefault(Locale.US)
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun powerButtonConnectsThroughThePermissionThenDisconnectsToTheResultPage() {
        // Recommended servers are fetched before home opens, so the node line already shows United
        // States 1.
        runBlocking { ServerManager.fetchRecServers() }
        idle(1)
        open()
        assertEquals("United States 1", text(R.id.nodeCountryTv))
        main.findViewById<View>(R.id.powerButton).performClick()
        idle(2)
        // The power click queued the permission request; OK lets the connect go ahead.
        drainStarted(Activity.RESULT_OK)
        idle(6)
        assertTrue(ServerManager.stateMediator.value is Outcome.SuccessOutcome)
        assertEquals(main.getString(R.string.power_button_connected), text(R.id.powerButton))
        assertTrue(text(R.id.rxRateTv).endsWith("/s"))
        // While connected, the rate text ends in /s and the connected time has two digits each for
        // hours, minutes and seconds.
        assertTrue(text(R.id.connectedTimeTv).matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        // The service's notification: a tap opens home.
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        // single fails unless exactly one notification is posted.
        notifications.allNotifications.single().contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The success page shows over home; back (after pv04) closes it.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.containerLayoutInHome) is SuccessFragment)
        main.onBackPressedDispatcher.onBackPressed()
        idle(5)
        // Zero entries means the success page was popped.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)

        main.findViewById<View>(R.id.powerButton).performClick()
        idle(6)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.containerLayoutInHome) is DisconnectFragment)
        assertEquals(main.getString(R.string.power_button_disconnected), text(R.id.powerButton))
        // Disconnecting also removes the service notification.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun refusedPermissionDoesNotConnect() {
        runBlocking { ServerManager.fetchRecServers() }
        idle(1)
        open()
        main.findViewById<View>(R.id.powerButton).performClick()
        idle(2)
        // RESULT_CANCELED refuses the permission, so the state must stay idle.
        drainStarted(Activity.RESULT_CANCELED)
        idle(4)
        assertTrue(ServerManager.stateMediator.value is Outcome.IdleOutcome)
    }

    @Test
    fun pickedNodeFromTheServerListIsShown() {
        open()
        main.findViewById<View>(R.id.clickToMoreNodesView).performClick()
        idle(1)
        val pick = drainStarted(Activity.RESULT_OK).single { it.component?.className == ServerListActivity::class.java.name }
        val list = Robolectric.buildActivity(ServerListActivity::class.java, pick).setup().get()
        // Idles up to 100 seconds of looper time, one second at a time, only while fewer than 11
        // rows are present.
        repeat(100) { if (list.adapter.itemCount < 11) idle(1) }
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // An explicit measure and a 4000 px tall layout give the RecyclerView holders down to the
        // last row.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        val last = list.adapter.itemCount - 1
        rows.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        // Home learns of the pick only when the list's result code and intent are passed to it
        // here.
        shadowOf(main).receiveResult(pick, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idle(1)
        // The selected node must be the item behind the tapped last row.
        assertEquals(list.adapter.getItem(last)!!.item, ServerManager.selectedNode.value)
        assertEquals(ServerManager.selectedNode.value!!.name, text(R.id.nodeCountryTv))
    }

    @Test
    fun toolbarMenuOpensSettingsAndTheNodeInfoPage() {
        open()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        // performIdentifierAction runs the menu item's handler as a tap would.
        toolbar.menu.performIdentifierAction(R.id.menuSettings, 0)
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        toolbar.menu.performIdentifierAction(R.id.menuNodeInfo, 0)
        idle(5)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.containerLayoutInHome) is IpInfoFragment)
    }

    @Test
    fun blockedRegionShowsTheExitDialog() {
        // With fa-IR as the default locale the region reads as Iran, which the dialog text is
        // formatted with.
        Locale.setDefault(Locale("fa", "IR"))
        open()
        val dialog = ShadowAlertDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.no_support_country_or_region, "Iran"), dialog.findViewById<TextView>(R.id.contentTv).text.toString())
    }

    @Test
    fun backPopsTheResultPageThenMovesTheTaskToTheBack() {
        open()
        // The page goes on the back stack, so the first back pops it.
        ResultPageNavigator.show(ResultPageNavigator.Kind.DISCONNECT, main.supportFragmentManager)
        idle(1)
        main.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        main.onBackPressedDispatcher.onBackPressed()
        // The second back has nothing to pop and must leave the activity unfinished.
        assertFalse(main.isFinishing)
    }
}
