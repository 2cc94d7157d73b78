/*
 * Opens ServerListActivity through PickNodeContract against a local API server and checks the
 * rows, each node's connection test and the result a tap hands back. Retrofit is pointed at the
 * server and the recommended servers are fetched before the activity starts, so the list can place
 * that node first. The adapter fills in asynchronously, so waitFor polls the main looper. A
 * laid-out RecyclerView then gives real view holders to inspect and click. A tap finishes the
 * activity with RESULT_OK, which the contract parses back into the node.
 */
package com.melvalia.ss.vpn.feature.serverlist

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.json.GsonConverterFactory
import app.server.ServerManager
import app.tatavpn.android.ttword.R
import app.vpn.core.PickNodeContract
import app.vpn.data.net.HttpClient
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import s4.ConnectionTester
import serverlist.ServerItem
import vpn.node.NodeInfo

@RunWith(RobolectricTestRunner::class)
class ServerListActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server, stopped in tearDown.
     */
    private val server = ApiServer.start(ApiServer.DATA)

    @After
    fun tearDown() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        // Up to 400 rounds with 50 ms sleeps, about 20 s of real time, returning as soon as the
        // condition holds.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun showsTestsAndReturnsTheTappedNode() {
        // Clearing the cache and replacing retrofit sends this test's API calls to its own server.
        HttpClient.apiCache.clear()
        HttpClient.retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
        // As at the app's start, the recommended node is fetched first; it heads the list.
        runBlocking { ServerManager.fetchRecServers() }
        shadowOf(Looper.getMainLooper()).idle()
        val contract = PickNodeContract()
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), null)
        val activity = Robolectric.buildActivity(ServerListActivity::class.java, intent).setup().get()
        val adapter = activity.adapter
        waitFor { adapter.itemCount > 0 }
        // The fastest node, then five nodes, each under its country's title.
        assertEquals(11, adapter.itemCount)
        assertTrue(adapter.getItem(0)!!.firstClick)
        // Rows 1, 3, 5, 7 and 9 are country titles, and rows 2 through 10 are the nodes after
        // them; each title must equal the next node's country name.
        for (i in 1 until 11 step 2) {
            val node = adapter.getItem(i + 1)!!.item as NodeInfo
            assertEquals(activity.getString(node.country.nameRes), adapter.getItem(i)!!.item)
        }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Layout makes the RecyclerView create holders for visible rows, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Waits until row 2's connection test has ended, whichever way.
        waitFor { adapter.getItem(2)!!.state.let { it is ConnectionTester.TestState.Success || it is ConnectionTester.TestState.Failure } }
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        // The loopback host answers: the row shows its signal icon.
        assertTrue(adapter.getItem(2)!!.state is ConnectionTester.TestState.Success)
        assertNotNull(row.findViewById<ImageView>(R.id.nodeSignalStrengthIv).drawable)
        // A new holder bound in full for that row shows the icon as well.
        val fresh = adapter.onCreateViewHolder(list, adapter.getItemViewType(2)).also { adapter.onBindViewHolder(it, 2) }
        assertNotNull(fresh.itemView.findViewById<ImageView>(R.id.nodeSignalStrengthIv).drawable)
        assertEquals("United States 1", row.findViewById<TextView>(R.id.nodeNameTv).text.toString())
        assertEquals("Fastest server", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.nodeNameTv).text.toString())

        row.performClick()
        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // us-1, the node behind row 2, must come back through the contract.
        assertEquals("us-1", contract.parseResult(shadow.resultCode, shadow.resultIntent)!!.nodeId)
    }
}
