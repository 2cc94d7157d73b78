package app.server;

import i9.n_2;

import u9.l_2;

import v9.j;

public final class ObserverRemover extends j implements l_2 {
    public final StoppedStateObserver observer;

    /**
     * The argument is ignored; this only detaches the stored observer from serviceState.
     */
    @Override
    public final Object e(Object obj) {
        ServerManager.serviceState.i(this.observer);
        return n_2.a;
    }

    public ObserverRemover(StoppedStateObserver observer) {
        super(1);
        this.observer = observer;
    }
}
