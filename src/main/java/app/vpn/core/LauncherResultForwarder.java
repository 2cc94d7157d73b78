package app.vpn.core;

import androidx.activity.result.ActivityResultCallback;

import jvm.ArgChecks;

public final class LauncherResultForwarder implements ActivityResultCallback {
    public final ContractLauncher owner;

    public LauncherResultForwarder(ContractLauncher simpleCaller) {
        this.owner = simpleCaller;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ContractLauncher owner = this.owner;
        ArgChecks.checkNotNullParameter(owner, "this$0");
        ActivityResultCallback call = owner.callback;
        if (call != null) {
            call.onActivityResult(obj);
            owner.callback = null;
        }
    }
}
