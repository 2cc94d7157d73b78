/*
 * Binds AndroidX's RequestMultiplePermissions contract to a caller through ContractLauncher; the
 * input is an array of permission names and the result maps each name to whether it was granted.
 */
package app.vpn.core;

import androidx.activity.result.ActivityResultCaller;

import java.util.Map;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import kotlin.jvm.internal.Intrinsics;

/*
    多个权限请求合同
 */
public final class MultiplePermissionsContract extends ContractLauncher<String[], Map<String, Boolean>> {

    public MultiplePermissionsContract(ActivityResultCaller caller) {
        super(caller, new RequestMultiplePermissions());
        Intrinsics.checkNotNullParameter(caller, "caller");
    }


}
