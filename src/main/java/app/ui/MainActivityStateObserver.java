/*
 * LiveData observer that forwards each state value to its Function1 without filtering, so the
 * function runs on every change.
 */
package app.ui;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityStateObserver implements androidx.lifecycle.Observer {
    public final Function1 callback;

    public MainActivityStateObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        // Construction does not check the callback; a null one throws when the first value
        // arrives.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
