/*
 * Handles a tap on a server list row. It first asks the activity's adapter to select the tapped
 * position. If the row is a type-0 entry holding a NodeInfo, it puts that node in the activity
 * result under result_node_info with RESULT_OK and finishes the activity. Taps on section titles
 * or other payloads only attempt selection, which ServerAdapter.select ignores for titles.
 */
package serverlist;

import android.app.Activity;
import android.content.Intent;

import analytics.EventTracker;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.melvalia.ss.vpn.feature.serverlist.ServerListActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import vpn.node.NodeInfo;

public final class ServerItemClickHandler extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final ServerListActivity activity;

    public ServerItemClickHandler(ServerListActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object adapterArg, Object viewArg, Object positionArg) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) adapterArg;
        int position = ((Number) positionArg).intValue();
        // Selection runs before the item is checked, and it goes through the activity's adapter,
        // not the adapter argument.
        this.activity.getAdapter().select(position);

        ServerItem serverItem = (ServerItem) adapter.getItem(position);
        if (serverItem != null) {
            if (!(serverItem.type == 0 && serverItem.item instanceof NodeInfo)) {
                serverItem = null;
            }
            if (serverItem != null) {
                // click_first is tracked only when the item's firstClick flag is set. This handler
                // does not change the flag.
                if (serverItem.firstClick) {
                    EventTracker.track("click_first");
                }
                Object node = null;
                try {
                    // The instanceof check above guarantees this cast succeeds, so the
                    // requireNonNull below does not throw on this path.
                    node = NodeInfo.class.cast(serverItem.item);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                NodeInfo nodeItem = (NodeInfo) Objects.requireNonNull(node);

                // The launching screen reads the chosen node back from this intent extra.
                this.activity.setResult(
                        Activity.RESULT_OK,
                        new Intent().putExtra("result_node_info", nodeItem)
                );

                this.activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
