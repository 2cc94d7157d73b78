/*
 * Resets a ConnectionTester's test. It detaches the given state observer, cancels and drops any
 * running job, and sets the state back to Pending.
 */
package serverlist;

import s4.ConnectionTester;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class ConnectionCleanup extends Lambda<Object> implements Function1<Object, Object> {
    public final ConnectionTester connection;
    public final ConnectionStateObserver observer;

    public ConnectionCleanup(ConnectionTester connection, ConnectionStateObserver observer) {
        super(1);
        this.connection = connection;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object cause) {
        // The observer is removed first, so it stops holding its continuation and does not see the
        // reset below.
        connection.state.removeObserver(observer);
        Job job = connection.job;
        if (job != null) {
            // A null cause makes the job cancel with a default CancellationException.
            job.cancel((CancellationException) null);
        }
        // With the reference cleared, a repeated cleanup finds no job and skips the cancel.
        connection.job = null;
        connection.state.setValue(ConnectionTester.TestState.Pending.INSTANCE);
        return Unit.INSTANCE;
    }
}
