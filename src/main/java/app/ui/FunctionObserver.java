/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing every new value straight to the
 * wrapped function.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        // A null callback is only caught here, on the first change, not in the constructor.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }
}
