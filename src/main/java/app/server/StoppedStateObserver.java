package app.server;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.j;
import kotlinx.coroutines.k_2;

import service.ServiceState;

public final class StoppedStateObserver implements Observer {
    public final j<Boolean> resultSink;

    @Override
    public final void onChanged(Object obj) {
        // Other states keep it attached; on Stopped it detaches before resuming, so no second
        // result follows.
        if (((ServiceState) obj) == ServiceState.Stopped) {
            ServerManager.serviceState.i(this);
            this.resultSink.m(Boolean.TRUE);
        }
    }

    public StoppedStateObserver(k_2 resultSink) {
        this.resultSink = resultSink;
    }
}
