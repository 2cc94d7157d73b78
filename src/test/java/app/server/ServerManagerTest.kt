/*
 * Runs ServerManager against a local ApiServer that serves a JSON data file, with Retrofit rebuilt
 * to point at it. setUp binds the stats connection and copies each service state into
 * ServerManager.serviceState, as the home screen does. It also records in shown the class of every
 * outcome the state mediator emits. The tests fetch nodes, connect and disconnect, and compare the
 * recorded outcome sequence.
 */
package app.server

import android.app.Application
import android.content.Intent
import android.os.Looper
import apiserver.ApiServer
import app.json.GsonConverterFactory
import app.vpn.core.Country
import app.vpn.data.net.HttpClient
import com.google.gson.Gson
import core.Core
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import vpnservice.IVpnService
import vpnservice.VpnStats
import vpnservice.VpnStatsConnector
import vpnstate.VpnState
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ServerManagerTest {
    private lateinit var server: ApiServer
    private val connection = VpnStatsConnector()
    private val shown = mutableListOf<Class<*>>()

    @Before
    fun setUp() {
        // Core.app must be set before binding, because the connection binds through it.
        Core.app = RuntimeEnvironment.getApplication()
        // What the home screen does: the bound connection reports the service's state.
        connection.bind(Core.app, object : VpnStatsConnector.Listener {
            override fun onStatsUpdated(stats: VpnStats) {}
            override fun onStateChanged(service: IVpnService) {
                // The service reports its state as an int, which is mapped to VpnState by ordinal,
                // so the two orderings must match.
                ServerManager.serviceState.value = VpnState.values()[service.state]
            }
            override fun onStateMessage(state: VpnState, message: String?) {
                ServerManager.serviceState.value = state
            }
        })
        ServerManager.stateMediator.observeForever { shown += it.javaClass }
    }

    @After
    fun tearDown() {
        // Drains pending main-thread work so that queued outcomes are delivered before the
        // connection is unbound.
        shadowOf(Looper.getMainLooper()).idle()
        connection.unbind(Core.app)
        // server is set only by tests that call useServer.
        if (::server.isInitialized) server.stop()
    }

    private fun useServer(dataFile: java.nio.file.Path) {
        server = ApiServer.start(dataFile)
        // Clearing the API cache keeps responses from an earlier test's server out of this one.
        HttpClient.apiCache.clear()
        HttpClient.retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
    }

    @Test
    fun fetchesTheRecommendedNode() {
        useServer(ApiServer.DATA)
        val node = runBlocking { ServerManager.fetchRecServers() }!!
        assertTrue(node.isValid)
        assertEquals("us-1", node.nodeId)
        assertEquals(Country.Usa.INSTANCE, node.country)
        shadowOf(Looper.getMainLooper()).idle()
        // The node is published through the main looper, hence the idle before the comparison.
        assertEquals(node, ServerManager.node.value)
        // The default data file lists 5 servers.
        assertEquals(5, runBlocking { ServerManager.fetchServers() }.size)
    }

    @Test
    fun unsuccessfulOrFailedFetchGivesNoNode() {
        val data = Files.createTempFile("servers", ".json")
        // Changing the first "us-1", entry to "none", makes the response unsuccessful, so no node
        // is returned.
        Files.writeString(data, Files.readString(ApiServer.DATA).replaceFirst("\"us-1\",", "\"none\","))
        useServer(data)
        assertNull(runBlocking { ServerManager.fetchRecServers() })
        server.stop()
        // With the server stopped, the request fails on the network and still returns null rather
        // than throwing.
        assertNull(runBlocking { ServerManager.fetchRecServers() })
    }

    @Test
    fun connectsDisconnectsAndReconnectsOnSwitch() {
        useServer(ApiServer.DATA)
        ServerManager.switchNode(runBlocking { ServerManager.fetchRecServers() }!!)
        // Connecting with a selected node ends in a SuccessOutcome whose value is true, and sets
        // the node's connectedTime.
        ServerManager.connect()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Outcome.SuccessOutcome::class.java, shown.last())
        assertTrue((ServerManager.stateMediator.value as Outcome.SuccessOutcome).value)
        assertTrue(ServerManager.selectedNode.value!!.connectedTime > 0)
        assertTrue(shown.contains(Outcome.ConnectOutcome::class.java))

        // Switching node while connected stops the tunnel and connects again.
        shown.clear()
        // Connecting again while connected gives Pending, Idle, Connect, Success: the tunnel is
        // stopped, then started again.
        ServerManager.connect()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Outcome.PendingOutcome::class.java, Outcome.IdleOutcome::class.java,
            Outcome.ConnectOutcome::class.java, Outcome.SuccessOutcome::class.java), shown)

        // The user's disconnect, as the power button does it.
        shown.clear()
        ServerManager.cancelConnect()
        // cancelConnect and ensuring come before the close broadcast that stops the service. The
        // stop then ends in Pending followed by ErrorOutcome, not IdleOutcome.
        ServerManager.ensuring = true
        // setPackage limits the broadcast to this app's own receivers.
        Core.app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(Core.app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Outcome.PendingOutcome::class.java, Outcome.FailedOutcome.ErrorOutcome::class.java), shown)
    }
}
