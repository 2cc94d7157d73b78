package s4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.vpn.data.net.Test4Connection
import kotlinx.coroutines.Job

/**
 * Tests whether one server answers, and how fast: Pending, then Testing, then Success with the
 * latency in ms or Failure.
 */
class ConnectionTester {
    sealed class TestState {
        object Pending : TestState()
        object Testing : TestState()
        class Success(val latency: Long) : TestState()
        object Failure : TestState()
    }

    @JvmField
    val state = MutableLiveData<TestState>(TestState.Pending)

    /**
     * The same object as state, typed read-only for observers.
     */
    @JvmField
    val stateLiveData: LiveData<TestState> = state

    @JvmField
    var job: Job? = null

    suspend fun runConnectionTest(host: String) {
        // LiveData.setValue must run on the main thread, so this callback has to be delivered
        // there.
        Test4Connection { result ->
            state.value = when (result) {
                is Test4Connection.TestState.Success -> TestState.Success(result.elapsed)
                else -> TestState.Failure
            }
        }.test(host)
    }
}
