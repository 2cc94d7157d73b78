/*
 * Sets up the list and its grouped backgrounds, then fills it in a coroutine tied to the
 * activity's lifecycle. The coroutine fetches the servers, turns them into nodes and drops the
 * invalid ones. It builds the rows as the current node first, then a title row for each country
 * followed by that country's nodes. The finished list goes to the adapter in one submitList.
 */
package com.melvalia.ss.vpn.feature.serverlist

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.server.ServerManager
import app.tatavpn.android.ttword.R
import kotlinx.coroutines.launch
import serverlist.GroupDividerDecoration
import serverlist.ServerAdapter
import serverlist.ServerItem
import serverlist.ServerItemClickHandler
import vpn.node.NodeInfo

/**
 * The server list: the recommended node first, then every node under its country, each tested
 * for latency. A tap hands the node back as "result_node_info".
 */
class ServerListActivity : AppCompatActivity() {
    val adapter = ServerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server_list)
        adapter.listener = TaskFactory(this, StateUpdateLambda(adapter))
        val clickHandler = ServerItemClickHandler(this)
        adapter.setOnItemClickListener { list, view, position -> clickHandler.invoke(list, view, position) }
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            it.addItemDecoration(
                GroupDividerDecoration(
                    AppCompatResources.getDrawable(this, R.drawable.bg_server_group_single),
                    AppCompatResources.getDrawable(this, R.drawable.bg_server_group_top),
                    AppCompatResources.getDrawable(this, R.drawable.bg_server_group_middle),
                    AppCompatResources.getDrawable(this, R.drawable.bg_server_group_bottom),
                )
            )
        }
        lifecycleScope.launch {
            val nodes = try {
                ServerManager.fetchServers()
            } catch (e: Exception) {
                // A failed fetch leaves only the current node, if there is one, instead of ending
                // the screen.
                emptyList()
            }.map { NodeInfo.NodeInfoFactory.fromServer(it) }.filter { it.isValid }
            val items = ArrayList<ServerItem>()
            // Type 0 rows hold a node and type 1 rows a title. The top node is added apart from
            // the groups, so it may appear a second time under its country.
            ServerManager.node.value?.takeIf { it.isValid }?.let { items += ServerItem(0, it).apply { firstClick = true } }
            // groupBy keeps first-seen order: nodes US a, DE b, US c give a US title, then a and
            // c, then a DE title and b.
            nodes.groupBy { it.country }.forEach { (country, group) ->
                items += ServerItem(1, if (country.nameRes != 0) getString(country.nameRes) else "")
                group.forEach { items += ServerItem(0, it) }
            }
            adapter.submitList(items)
        }
    }
}
