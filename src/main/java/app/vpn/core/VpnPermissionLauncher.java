/*
 * Binds VpnPermissionContract to a caller through ContractLauncher; it takes no input and yields
 * true only when the consent screen did not return RESULT_OK.
 */
package app.vpn.core;

import androidx.activity.result.ActivityResultCaller;

import kotlin.jvm.internal.Intrinsics;

public final class VpnPermissionLauncher extends ContractLauncher<Void, Boolean> {

    public VpnPermissionLauncher(ActivityResultCaller caller) {
        super(caller, new VpnPermissionContract());
        Intrinsics.checkNotNullParameter(caller, "caller");
    }


}
