package serverlist

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.tatavpn.android.ttword.R
import connection.ConnectionTester
import app.vpn.core.Country
import delegate.DelegateAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vpn.node.NodeInfo

class ServerAdapterDelegate(val adapter: ServerAdapter) : DelegateAdapter.ItemDelegate {

    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerView.ViewHolder =
        ServerAdapter.ServerViewHolder(LayoutInflater.from(context), parent)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        val sh = holder as ServerAdapter.ServerViewHolder
        val item = data as ServerItem?
        val fastest = item?.isFastest ?: false

        if (item == null) return
        // A node that is not a NodeInfo is logged and the row is left unbound rather than crashing
        // the list.
        val node = try {
            NodeInfo::class.java.cast(item.node)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            null
        } ?: return
        if (fastest) {
            sh.nodeNameTv.value.text = adapter.context().getString(R.string.server_list_faster_server)
            sh.nodeCountryIv.value.setImageDrawable(adapter.fastestIcon.value)
        } else {
            sh.nodeNameTv.value.text = node.name
            node.country?.let { sh.nodeCountryIv.value.setImageDrawable(Country.loadFlag(it, sh.nodeCountryIv.value.context)) }
        }
        // The check mark follows the adapter's single selected position, not state stored in the
        // item.
        sh.checkBox.value.isChecked = position == adapter.selectedPosition

        val address = node.serverConfig?.address
        // A test is started only for rows still Pending with a non-empty address, so rebinding a
        // tested row never starts a second test.
        if (item.testState is ConnectionTester.TestState.Pending
            && !address.isNullOrEmpty()
        ) {
            // Without a task factory there is no lifecycle scope to run the test in, so the row
            // keeps its Pending state.
            val taskFactory = adapter.taskFactory?: return
            val tester = ConnectionTester()
            val job = taskFactory.lifecycleScope.launch(Dispatchers.Main) {
                tester.testTaskCoroutine(address)
            }
            // The task records position and address so the test can later be matched back to its
            // row.
            taskFactory.tasks.add(
                taskFactory.TestTask(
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
    override fun updateViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?, payloads: List<Any?>) {
        val sh = holder as ServerAdapter.ServerViewHolder
        val item = data as ServerItem? ?: return
        try {
            NodeInfo::class.java.cast(item.node)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            null
        } ?: return
        // Payloads redraw only the changed part; unknown payloads are ignored and leave the row as
        // it is.
        payloads.forEach {
            when (it) {
                "pay_load_selected" -> sh.checkBox.value.isChecked = position == adapter.selectedPosition
                "pay_load_test_state" -> {
                    val view = sh.nodeSignalStrengthIv.value
                    when (item.testState) {
                        is ConnectionTester.TestState.Success -> {
                            val latency = item.testState.latency
                            // Latency is scaled by 10000, so for example 7000 gives 0.7 and shows
                            // the good icon, while 12000 gives 1.2 and shows fair.
                            when {
                                (latency/10000F) < 0.8f -> adapter.signalGood
                                (latency/10000F) < 1.5f -> adapter.signalFair
                                else -> adapter.signalPoor
                            }.value.let {
                                view.setImageDrawable(it)
                            }
                        }
                        is ConnectionTester.TestState.Failure -> {
                            // A failed test clears the signal icon instead of showing the poor
                            // one.
                            view.setImageDrawable(null)
                        }
                        else -> {}
                    }
                }
                else -> {

                }
            }
        }
    }
}
