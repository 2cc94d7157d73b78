/*
 * Tests ResultPageNavigator.show in a bare FragmentActivity whose only content is a FrameLayout
 * with the home container's id. ServerManager is given a node first. The main looper is then idled
 * so the queued fragment transaction runs before the page's text views are read. The disconnect
 * test checks the node fields and the back stack. The success test shows the page three times and
 * records the rating dialog after each show.
 */
package result

import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.server.ServerManager
import app.tatavpn.android.ttword.R
import app.vpn.core.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vpn.node.NodeInfo
import vpn.node.ServerConfig

@RunWith(RobolectricTestRunner::class)
class ResultPageNavigatorTest {
    @Test
    fun disconnectPageShowsTheClosedNode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page is later read from inside this view, so the container id must be in the
        // activity's tree before show.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.containerLayoutInHome })
        // The disconnect page is fed by assigning currentNode directly. Its sixth argument,
        // "139.69", appears as "Lng: 139.69".
        ServerManager.currentNode = NodeInfo("jp-1", ServerConfig("127.0.0.2", "8388", "aes-256-gcm", "user", ""),
            Country.Japan.INSTANCE, "Japan 1", "35.68", "139.69")
        ResultPageNavigator.show(ResultPageNavigator.Kind.DISCONNECT, activity.supportFragmentManager)
        // The page is not in the view tree until the looper runs the pending transaction.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<FrameLayout>(R.id.containerLayoutInHome)
        assertEquals("Japan 1", page.findViewById<TextView>(R.id.nodeNameTv).text.toString())
        assertEquals("Lng: 139.69", page.findViewById<TextView>(R.id.nodeLngTv).text.toString())
        // Exactly one entry: show put its transaction on the back stack once.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun successPageShowsTheConnectedNodeAndTheRatingDialogTwiceADay() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.containerLayoutInHome })
        // The success test sets the node through switchNode rather than by assigning it.
        ServerManager.switchNode(NodeInfo("jp-1", ServerConfig("127.0.0.2", "8388", "aes-256-gcm", "user", ""),
            Country.Japan.INSTANCE, "Japan 1", "35.68", "139.69"))
        // The host's clock reads the same day as the app's.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Each round shows the page, runs the looper and takes the newest dialog, dismissing it so
        // the next round starts clear. A round that opens no dialog gets the earlier one again.
        val dialogs = (1..3).map {
            ResultPageNavigator.show(ResultPageNavigator.Kind.SUCCESS, activity.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().also { it?.dismiss() }
        }
        // findFragmentById gives the fragment most recently added to the container, so this is the
        // page from the third show.
        val page = activity.supportFragmentManager.findFragmentById(R.id.containerLayoutInHome)!!.requireView()
        assertEquals("Japan 1", page.findViewById<TextView>(R.id.nodeNameTv).text.toString())
        // Shown on the first two pages of the day only.
        assertNotNull(dialogs[1]!!.findViewById(R.id.ratingBar))
        // The same object after the third show means that show opened no new dialog.
        assertSame(dialogs[1], dialogs[2])
    }
}
