package result

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.resultpage.DisconnectFragment
import app.resultpage.SuccessFragment
import app.server.ServerManager
import app.tatavpn.android.ttword.R

/**
 * Opens a result page over the home screen, for the node of the connection that just ended or
 * started.
 */
object ResultPageNavigator {
    enum class Kind { DISCONNECT, FAILURE, SUCCESS }

    fun show(kind: Kind, fragmentManager: FragmentManager) {
        // The connected node gets the success page; a failed connection gets the same report page
        // as a closed one.
        val (page, node) = if (kind == Kind.SUCCESS) SuccessFragment() to ServerManager.selectedNode.value
        else DisconnectFragment() to (ServerManager.currentNode ?: ServerManager.selectedNode.value)
        page.arguments = bundleOf("params_node" to node)
        // add, not replace, keeps the home content below; the back-stack entry is named after the
        // kind, e.g. "SUCCESS".
        fragmentManager.beginTransaction()
            .add(R.id.containerLayoutInHome, page)
            .addToBackStack(kind.name)
            .commit()
    }
}
