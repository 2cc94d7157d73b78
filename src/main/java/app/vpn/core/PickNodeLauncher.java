/*
 * Binds PickNodeContract to a caller through ContractLauncher; it takes no input and yields the
 * chosen NodeInfo or null.
 */
package app.vpn.core;

import androidx.activity.result.ActivityResultCaller;

import kotlin.jvm.internal.Intrinsics;
import vpn.node.NodeInfo;

public final class PickNodeLauncher extends ContractLauncher<Void, NodeInfo> {

    public PickNodeLauncher(ActivityResultCaller caller) {
        super(caller, new PickNodeContract());
        Intrinsics.checkNotNullParameter(caller, "caller");
    }


}
