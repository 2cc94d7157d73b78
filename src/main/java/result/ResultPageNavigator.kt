package result

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.resultpage.DisconnectFragment
import app.server.ServerManager
import app.tatavpn.android.ttword.R

/**
 * Opens a result page over the home screen, for the node of the connection that just ended.
 */
object ResultPageNavigator {
    enum class Kind { DISCONNECT, FAILURE }

    fun show(kind: Kind, fragmentManager: FragmentManager) {
        val node = ServerManager.currentNode ?: ServerManager.selectedNode.value
        // A failed connection gets the same report page as a closed one.
        val page = DisconnectFragment().apply { arguments = bundleOf("params_node" to node) }
        fragmentManager.beginTransaction()
            .add(R.id.containerLayoutInHome, page)
            .addToBackStack(kind.name)
            .commit()
    }
}
