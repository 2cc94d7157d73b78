package app.ui;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import functions.UnaryFunction;

import support.ArgChecks;

/**
 * Passes every observed value straight to callback. The callback must not be null when a value
 * arrives.
 */
public final class MainActivityObserver implements androidx.lifecycle.w_2 {
    public final UnaryFunction callback;

    public MainActivityObserver(UnaryFunction callback) {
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
