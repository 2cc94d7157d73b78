/*
 * Hands each activity result to the owner's current callback, if any, then clears it, so a
 * callback gets at most one result; results arriving with no callback are dropped.
 */
package app.vpn.core;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LauncherResultForwarder implements ActivityResultCallback {
    public final ContractLauncher owner;

    public LauncherResultForwarder(ContractLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ActivityResultCallback callback = owner.callback;
        if (callback != null) {
            callback.onActivityResult(obj);
            owner.callback = null;
        }
    }
}
