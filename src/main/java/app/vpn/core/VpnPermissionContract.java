/*
 * Asks for VPN permission only when the service mode is "vpn" and VpnService.prepare returns a
 * consent Intent; otherwise the launch completes at once with false. getSynchronousResult parks
 * the prepared Intent in pendingIntent and createIntent takes it, so the two must run in that
 * order within one launch.
 */
package app.vpn.core;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContract;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import preference.DataStore;

public final class VpnPermissionContract extends ActivityResultContract<Void, Boolean> {
    public Intent pendingIntent;

    @Override
    public Intent createIntent(Context caller, Void input) {
        Intrinsics.checkNotNullParameter(caller, "context");
        Intent intent = pendingIntent;
        Intrinsics.checkNotNull(intent);
        // Cleared after use so a later launch cannot reuse a stale consent Intent; calling
        // createIntent without a fresh prepare fails at checkNotNull.
        pendingIntent = null;
        return intent;
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context caller, Void input) {
        Intrinsics.checkNotNullParameter(caller, "context");
        if (Intrinsics.areEqual(DataStore.getServiceMode(), "vpn")) {
            Intent intent = VpnService.prepare(caller);
            if (intent != null) {
                pendingIntent = intent;
                return null;
            }
        }

        return new SynchronousResult<>(false);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // 返回 true 表示授权失败
        boolean successful;
        // Example: RESULT_OK gives false (no failure); RESULT_CANCELED logs a warning and gives
        // true.
        successful = resultCode == Activity.RESULT_OK;
        if (!successful) {
            Timber.w("Failed to start VpnService: " + intent);
        }
        return !successful;
    }


}
