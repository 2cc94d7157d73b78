/*
 * Opens ServerListActivity so the user can pick a node, and turns its result into a NodeInfo, or
 * into null when the activity was cancelled, returned nothing, or returned a node that fails
 * isValid().
 */
package app.vpn.core;

import android.app.Activity;
import android.content.Intent;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

import com.melvalia.ss.vpn.feature.serverlist.ServerListActivity;

import kotlin.jvm.internal.Intrinsics;
import vpn.node.NodeInfo;

/**
 * 节点选择合同
 */
public final class PickNodeContract extends ActivityResultContract<Void, NodeInfo> {
    @Override
    public Intent createIntent(Context caller, Void input) {
        Intrinsics.checkNotNullParameter(caller, "context");
        // The same key is a boolean flag going out and carries the parceled NodeInfo coming back.
        return new Intent(caller, ServerListActivity.class)
                .putExtra("result_node_info", true);
    }

    @Override
    public SynchronousResult<NodeInfo> getSynchronousResult(Context caller, Void input) {
        // The caller must be a ComponentActivity or this cast throws; returning null means every
        // launch goes through the activity.
        Intrinsics.checkNotNullParameter((ComponentActivity)caller, "context");
        return null;
    }

    @Override
    public NodeInfo parseResult(int resultCode, Intent intent) {
        Intent resultIntent;
        // Any code other than RESULT_OK, or a missing intent, gives null.
        if (resultCode == Activity.RESULT_OK) {
            resultIntent = intent;
        } else {
            resultIntent = null;
        }
        NodeInfo node = resultIntent != null ? resultIntent.getParcelableExtra("result_node_info") : null;
        if (!(node instanceof NodeInfo)) {
            return null;
        }

        return  node != null && node.isValid() ? node : null;
    }


}
