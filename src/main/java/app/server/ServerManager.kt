package app.server

import android.os.SystemClock
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.vpn.data.net.HttpClient
import core.Core
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import model.ServerInfo
import serverlist.ServerListCallback
import vpn.node.NodeInfo
import vpnstate.VpnState

/**
 * The servers and the connection: the node the user chose, the one the API recommends, the VPN
 * service's state as the bound connection reports it, and the state the home screen shows.
 */
object ServerManager {
    /**
     * Its connectedTime is stamped when the service reports Connected.
     */
    val selectedNode = MutableLiveData<NodeInfo?>()

    /** The recommended node from the last fetch, null when it failed. */
    @JvmField
    val node = MutableLiveData<NodeInfo?>()

    @JvmField
    val serviceState = MutableLiveData(VpnState.Idle)

    val stateMediator = MediatorLiveData<Outcome>().apply {
        value = Outcome.IdleOutcome.INSTANCE
        addSource(serviceState, StateForwarder())
    }

    /** The node of the connection being closed, for the result page. */
    var currentNode: NodeInfo? = null

    /** Set when the user closes the connection, so that its stop shows the disconnect page. */
    var ensuring = false

    /** Set by connect() until the service is connected or has stopped. */
    private var connecting = false

    val eventSource = EventSource()

    /**
     * This only records the choice; no connection is started or stopped. setValue requires the
     * main thread.
     */
    fun switchNode(node: NodeInfo) {
        selectedNode.value = node
    }

    /** Connects to the selected node, after stopping a running connection first. */
    fun connect() {
        eventSource.launch {
            if (serviceState.value!!.isRunning) {
                suspendCancellableCoroutine { continuation ->
                    val observer = StoppedStateObserver(continuation)
                    // The observer is registered before stopService, so the Stopped change cannot
                    // be missed.
                    serviceState.observeForever(observer)
                    continuation.invokeOnCancellation(ObserverRemover(observer)::invoke)
                    Core.stopService()
                }
            }
            // This is set only after any old connection has stopped, so that stop is not shown as
            // a failed connect.
            connecting = true
            Core.startService()
        }
    }

    fun cancelConnect() {
        // Cleared first, so a following Stopped shows as Idle rather than as a failed connect,
        // unless ensuring is set.
        connecting = false
        eventSource.cancelPrev()
    }

    suspend fun fetchRecServers(): NodeInfo? = suspendCancellableCoroutine { continuation ->
        val call = HttpClient.getApi().getRecommendedServer()
        call.enqueue(ResponseCallback(continuation))
        continuation.invokeOnCancellation(CallCancelHandler(call)::invoke)
    }

    suspend fun fetchServers(): List<ServerInfo> = suspendCancellableCoroutine { continuation ->
        val call = HttpClient.getApi().getServers()
        call.enqueue(ServerListCallback(continuation))
        // Cancelling the coroutine also cancels the network call.
        continuation.invokeOnCancellation { call.cancel() }
    }

    /** Runs one connect attempt at a time: a new one, or cancelPrev, cancels the one before. */
    class EventSource {
        /**
         * The scope lives as long as this object; only its jobs are cancelled, never the scope.
         */
        private val scope = MainScope()
        private var job: Job? = null

        fun launch(block: suspend () -> Unit) {
            cancelPrev()
            job = scope.launch { block() }
        }

        fun cancelPrev() {
            job?.cancel()
            job = null
        }
    }

    /** Turns each service state into the state the home screen shows. */
    object ServiceStateMapper : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            // Expects a non-null VpnState; any other value throws.
            stateMediator.value = when (value as VpnState) {
                VpnState.Idle -> Outcome.IdleOutcome.INSTANCE
                VpnState.Connecting -> Outcome.ConnectOutcome()
                // connecting is read before it is cleared. It is false when the service connected
                // without connect().
                VpnState.Connected -> Outcome.SuccessOutcome(connecting).also {
                    connecting = false
                    // The duration on the home screen and the result pages counts from here.
                    selectedNode.value?.connectedTime = SystemClock.elapsedRealtime()
                }
                VpnState.Stopping -> Outcome.PendingOutcome.INSTANCE
                // ensuring is checked first, so a user close during a connect attempt shows the
                // disconnect page.
                VpnState.Stopped -> when {
                    // The user closed it: the disconnect page.
                    ensuring -> Outcome.FailedOutcome.ErrorOutcome().also { ensuring = false }
                    // It stopped before it connected: the failure page.
                    connecting -> Outcome.FailedOutcome.ConnectFailedOutcome(true).also { connecting = false }
                    else -> Outcome.IdleOutcome.INSTANCE
                }
            }
        }
    }
}
