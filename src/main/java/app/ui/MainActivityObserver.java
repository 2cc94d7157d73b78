/*
 * LiveData observer for MainActivity that passes each value it receives to the wrapped Function1
 * and does nothing else.
 */
package app.ui;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityObserver implements androidx.lifecycle.Observer {
    public final Function1 callback;

    public MainActivityObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        // A null callback fails on the first delivered value, not when the observer is created.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
