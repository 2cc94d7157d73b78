/*
 * A one-argument function object that, whenever invoked, detaches its StoppedStateObserver from
 * ServerManager.serviceState; the argument is ignored.
 */
package app.server;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObserverRemover extends Lambda implements Function1 {
    public final StoppedStateObserver observer;

    @Override
    public final Object invoke(Object obj) {
        ServerManager.serviceState.removeObserver(this.observer);
        return Unit.INSTANCE;
    }

    public ObserverRemover(StoppedStateObserver observer) {
        super(1);
        this.observer = observer;
    }
}
