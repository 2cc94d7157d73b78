package app.ui;

import functions.UnaryFunction;

import support.ArgChecks;

/**
 * Lifecycle observer that forwards every observed value to callback unchanged.
 */
public final class FunctionObserver implements androidx.lifecycle.w_2 {
    public final UnaryFunction callback;

    @Override
    public final void a(Object obj) {
        UnaryFunction callback = this.callback;
        ArgChecks.checkParameterNotNull(callback, "$tmp0");
        callback.invoke(obj);
    }

    public FunctionObserver(UnaryFunction callback) {
        this.callback = callback;
    }
}
