/*
 * Checks whether a host is reachable and reports the result to a ResultSink. The check runs on the
 * IO dispatcher. It first tries InetAddress and falls back to the system ping command if that
 * fails. It reports Success with the elapsed milliseconds, or Failure.
 */
package app.vpn.data.net

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.net.InetAddress

class Test4Connection(private val resultSink: ResultSink) {


    fun interface ResultSink {
        fun onResult(result: TestState)
    }


    sealed class TestState {
        object   Failure                          : TestState()
        class    Success(val elapsed: Long)       : TestState()
    }

    suspend fun test(host:String) {

        val result = withContext(Dispatchers.IO) {
            // If reachability gives no result within 20000 ms, the null from withTimeoutOrNull
            // becomes Failure.
            withTimeoutOrNull(20000L) {
                reachability(host)
            } ?: TestState.Failure
        }
        resultSink.onResult(result)
    }

    private fun reachability(host: String): TestState {

        var reached = false

        // The elapsed time covers the name lookup and both attempts. For example, if isReachable
        // fails after 5000 ms and ping then succeeds in 40 ms, the reported time is about 5040.
        val time = SystemClock.elapsedRealtime()

        try {
            val address = InetAddress.getByName(host)
            // Any failure to resolve or reach the host, thrown or returned, leaves reached false,
            // so the ping fallback runs.
            reached = address.isReachable(5000)
        } catch (_:Exception) {
        }

        // Fall back to the system ping command when InetAddress could not reach the host
        if (!reached) {
            try {
                val timeoutSec  = 10
                // One echo request, with the whole ping bounded by a deadline of timeoutSec
                // seconds.
                val command     = arrayOf("ping", "-c", "1", "-w", timeoutSec.toString(), host)
                val process     = Runtime.getRuntime().exec(command)
                val exitCode    = process.waitFor()
                process.destroy()
                // Exit code zero means a reply arrived. Any other code, or an exception starting
                // the process, counts as unreachable.
                reached         = exitCode == 0
            } catch (_:Exception) {
            }
        }
        val ping = SystemClock.elapsedRealtime() - time
        return if (reached) TestState.Success(ping) else TestState.Failure
    }

}
