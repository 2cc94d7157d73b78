package result

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.server.ServerManager
import app.tatavpn.android.ttword.R
import app.vpn.core.Country
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vpn.node.NodeInfo
import vpn.node.ServerConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultPageNavigatorTest {
    @Test
    fun disconnectPageShowsTheClosedNode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.containerLayoutInHome })
        ServerManager.currentNode = NodeInfo("jp-1", ServerConfig("127.0.0.2", "8388", "aes-256-gcm", "user", ""),
            Country.Japan.INSTANCE, "Japan 1", "35.68", "139.69")
        ResultPageNavigator.show(ResultPageNavigator.Kind.DISCONNECT, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<FrameLayout>(R.id.containerLayoutInHome)
        assertEquals("Japan 1", page.findViewById<TextView>(R.id.nodeNameTv).text.toString())
        assertEquals("Lng: 139.69", page.findViewById<TextView>(R.id.nodeLngTv).text.toString())
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }
}
