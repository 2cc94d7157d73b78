/*
 * Adapts a one-argument Kotlin function to an androidx Observer. Each changed value is handed to
 * the function, and its return value is discarded.
 */
package serverlist;

import androidx.lifecycle.Observer;

import com.melvalia.ss.vpn.feature.serverlist.TokenStatusLambda;

import kotlin.jvm.functions.Function1;

public final class LambdaObserver implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    public LambdaObserver(TokenStatusLambda function) {
        this.function = function;
    }
}
