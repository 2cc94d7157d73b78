/*
 * Turns a ConnectionTester run into a suspend call. It observes the tester's state until it
 * becomes Success or Failure, then resumes. Cancelling the call removes the observer and cancels
 * the running job.
 */
package serverlist

import androidx.lifecycle.Observer
import s4.ConnectionTester
import s4.ConnectionTester.TestState
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ConnectionTester.testTaskCoroutine(hostName: String) {
    return suspendCancellableCoroutine { cont ->
        val observer = object : Observer<TestState> { override fun onChanged(t: TestState) {
            when (t) {
                is TestState.Success,
                is TestState.Failure ->
                {
                    // The observer detaches before resuming, so later state changes cannot resume
                    // again. The isActive check skips resuming a cancelled continuation.
                    state.removeObserver(this)
                    if (cont.isActive) {
                        cont.resume(Unit)
                    }
                }
                else -> {
                    // test still running, keep waiting
                }
            }
        }}
        state.observeForever(observer)
        cont.invokeOnCancellation {
            state.removeObserver(observer)
            job?.cancel()
        }

        // Any earlier run is cancelled before the state is reset to Testing and a new job starts.
        job?.cancel()
        job = null
        state.value = TestState.Testing
        // Main.immediate runs runConnectionTest at once, without redispatching, when the caller is
        // already on the main thread.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            runConnectionTest(hostName)
        }
    }
}
