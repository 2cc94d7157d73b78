/*
 * Turns a ConnectionTester's observable state into the answer to a suspended caller. Only the two
 * final states count. Success resumes the continuation with true and Failure resumes it with
 * false. Pending and any other state are ignored, so the caller keeps waiting. On either final
 * state the observer unregisters itself before resuming, so later changes cannot resume the same
 * continuation again.
 */
package serverlist;

import androidx.lifecycle.Observer;

import s4.ConnectionTester;

import java.util.Objects;

import kotlinx.coroutines.CancellableContinuation;

public final class ConnectionStateObserver implements Observer {
    public final ConnectionTester connection;
    public final CancellableContinuation<Boolean> continuation;

    @Override
    public final void onChanged(Object value) {
        ConnectionTester.TestState testState = (ConnectionTester.TestState) value;
        // Failure is matched by equality with its singleton, but Success is matched by type, so
        // any Success instance counts.
        boolean failed = Objects.equals(testState, ConnectionTester.TestState.Failure.INSTANCE);
        ConnectionTester connection = this.connection;
        Boolean result;
        if (failed) {
            connection.state.removeObserver(this);
            result = Boolean.FALSE;
        } else {
            if (!(testState instanceof ConnectionTester.TestState.Success)) {
                return;
            }
            connection.state.removeObserver(this);
            result = Boolean.TRUE;
        }
        // A plain Boolean passed to resumeWith is the success value the suspended caller gets
        // back.
        this.continuation.resumeWith(result);
    }

    public ConnectionStateObserver(ConnectionTester connection, CancellableContinuation<Boolean> continuation) {
        this.connection = connection;
        this.continuation = continuation;
    }
}
