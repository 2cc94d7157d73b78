package app.ui;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import functions.UnaryFunction;

import support.ArgChecks;

/**
 * Forwards each observed state value to callback unchanged. A null callback fails the check before
 * any call.
 */
public final class MainActivityStateObserver implements androidx.lifecycle.w_2 {
    public final UnaryFunction callback;

    public MainActivityStateObserver(UnaryFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object obj) {
        int initialFlag = MainActivity.initialFlag;
        UnaryFunction callback = this.callback;
        ArgChecks.checkParameterNotNull(callback, "$tmp0");
        callback.invoke(obj);
    }
}
