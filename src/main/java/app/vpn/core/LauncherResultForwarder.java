package app.vpn.core;

import androidx.activity.result.ActivityResultCallback;

import jvm.ArgChecks;

public final class LauncherResultForwarder implements ActivityResultCallback {
    public final ContractLauncher owner;

    public LauncherResultForwarder(ContractLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ArgChecks.checkNotNullParameter(owner, "this$0");
        ActivityResultCallback callback = owner.callback;
        if (callback != null) {
            callback.onActivityResult(obj);
            owner.callback = null;
        }
    }
}
