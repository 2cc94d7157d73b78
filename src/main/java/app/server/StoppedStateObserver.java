/*
 * Waits on ServerManager.serviceState for VpnState.Stopped, then resumes a waiting coroutine with
 * TRUE; every other state is ignored.
 */
package app.server;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.CancellableContinuation;

import vpnstate.VpnState;

public final class StoppedStateObserver implements Observer {
    public final CancellableContinuation<Boolean> resultSink;

    @Override
    public final void onChanged(Object obj) {
        if (obj == VpnState.Stopped) {
            // The observer is removed before resuming, so a later Stopped value cannot resume the
            // same continuation a second time.
            ServerManager.serviceState.removeObserver(this);
            this.resultSink.resumeWith(Boolean.TRUE);
        }
    }

    public StoppedStateObserver(CancellableContinuation<Boolean> resultSink) {
        this.resultSink = resultSink;
    }
}
