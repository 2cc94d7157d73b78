package app.ui;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import kotlin.jvm.functions.Function1;

import support.ArgChecks;

/**
 * Passes every observed value straight to callback. The callback must not be null when a value
 * arrives.
 */
public final class MainActivityObserver implements androidx.lifecycle.Observer {
    public final Function1 callback;

    public MainActivityObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        ArgChecks.checkParameterNotNull(callback, "$tmp0");
        callback.invoke(obj);
    }
}
