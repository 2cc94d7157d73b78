/*
 * Binds rows of the server list and starts latency tests for them. The full bind fills in the name
 * and flag, or the fastest-server label, and sets the checkbox. It then calls the payload bind to
 * draw the signal icon. If the row's test is still pending, it launches one on the listener's
 * scope and records it in the listener's task list. The payload bind redraws only the checkbox or
 * the signal icon, depending on which payload strings it receives.
 */
package serverlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tatavpn.android.ttword.R
import s4.ConnectionTester
import app.vpn.core.Country
import com.chad.library.adapter4.BaseMultiItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vpn.node.NodeInfo

class ServerAdapterDelegate(val adapter: ServerAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<ServerItem, RecyclerView.ViewHolder> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ServerAdapter.ServerViewHolder(LayoutInflater.from(context), parent)

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: ServerItem?) {
        val sh = holder as ServerAdapter.ServerViewHolder
        val item = data
        // firstClick marks the fastest-server entry; a null item counts as false here but returns
        // just below.
        val fastest = item?.firstClick ?: false

        if (item == null) return
        // If the item is not a NodeInfo, the cast failure is logged and the row is left unbound.
        val node = try {
            NodeInfo::class.java.cast(item.item)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            null
        } ?: return
        if (fastest) {
            (sh.nameText.value as TextView).text = adapter.context.getString(R.string.server_list_faster_server)
            (sh.countryIcon.value as ImageView).setImageDrawable(adapter.fasterIcon.value as Drawable)
        } else {
            (sh.nameText.value as TextView).text = node.name
            // The flag is set only when country is non-null; otherwise the recycled holder keeps
            // its previous image.
            node.country?.let { (sh.countryIcon.value as ImageView).apply { setImageDrawable(Country.loadFlag(it, context)) } }
        }
        (sh.checkBox.value as CheckBox).isChecked = position == adapter.selectedPosition
        // A row bound after its test ended shows the result at once.
        onBind(holder, position, data, listOf("pay_load_test_state"))

        val address = node.serverConfig?.address
        // A test starts only for a Pending row with a non-empty address, and only if
        // adapter.listener is set.
        if (item.state is ConnectionTester.TestState.Pending
            && !address.isNullOrEmpty()
        ) {
            val taskFactory = adapter.listener?: return
            val tester = ConnectionTester()
            // The job finishes once testTaskCoroutine resumes, which happens when the tester
            // reaches Success or Failure.
            val job = taskFactory.scope.launch(Dispatchers.Main) {
                tester.testTaskCoroutine(address)
            }
            // The list entry keeps together the row position, address, tester and job of this run.
            taskFactory.tasks.add(
                taskFactory.TaskEntry(
                    position,
                    address,
                    tester,
                    job
                )
            )
        }
    }

    /**
     * 更新某一项的部分状态，使用更加精细的payload机制，可以减少重绘，以更好的性能展示更多Item
     */
    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: ServerItem?, payloads: List<Any>) {
        val sh = holder as ServerAdapter.ServerViewHolder
        // A null item or a non-NodeInfo item makes the method skip every payload.
        val item = data ?: return
        try {
            NodeInfo::class.java.cast(item.item)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            null
        } ?: return
        // Payload strings it does not know fall to the empty branch and change nothing.
        payloads.forEach {
            when (it) {
                "pay_load_selected" -> (sh.checkBox.value as CheckBox).isChecked = position == adapter.selectedPosition
                "pay_load_test_state" -> {
                    val view = sh.signalIcon.value as ImageView
                    when (item.state) {
                        is ConnectionTester.TestState.Success -> {
                            val latency = (item.state as ConnectionTester.TestState.Success).latency
                            // Latency is scaled by 10000 before the thresholds are applied. For
                            // example, 7000 gives 0.7 and the great icon, 12000 gives 1.2 and the
                            // good icon, and 15000 gives exactly 1.5, which is not below 1.5, so
                            // it shows poor.
                            when {
                                (latency/10000F) < 0.8f -> adapter.greatSignalIcon
                                (latency/10000F) < 1.5f -> adapter.goodSignalIcon
                                else -> adapter.poorSignalIcon
                            }.value.let {
                                view.setImageDrawable(it as Drawable)
                            }
                        }
                        is ConnectionTester.TestState.Failure -> {
                            // A failed test clears the icon instead of showing a weak signal.
                            view.setImageDrawable(null)
                        }
                        // Still testing: no result, so no icon from a row bound here before.
                        else -> view.setImageDrawable(null)
                    }
                }
                else -> {

                }
            }
        }
    }
}
