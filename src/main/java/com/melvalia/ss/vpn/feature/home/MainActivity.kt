/*
 * Runs the home screen of a VPN client. It connects the power button, the node picker and the
 * traffic labels to the shared ServerManager state, and turns each connection outcome into a
 * button state, a result page or an ad request. Clicks are throttled and handed to toggle. A node
 * chosen in the picker goes through switchNode and may trigger a reconnect. A VpnStatsConnector
 * binding, opened in onCreate and closed in onDestroy, reports traffic rates and writes service
 * state into ServerManager.serviceState. On each start the screen also checks the device region
 * against a remotely configured block list.
 */
package com.melvalia.ss.vpn.feature.home

import config.ConfigStore
import app.ads.config.NativeAdConfig
import config.AdConfig
import app.ads.AdLoadListener
import app.ads.AdLoader
import app.ads.AdManager
import app.ads.NativeAdHolder
import app.ads.view.NativeAdViewBinder
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.RemoteException
import android.telephony.TelephonyManager
import android.text.format.Formatter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.tatavpn.android.ttword.R
import app.tatavpn.android.ttword.databinding.ActivityMainBinding
import base.BaseActivity
import com.melvalia.ss.vpn.ad.AdHelper
import com.melvalia.ss.vpn.util.AppProcessMonitor
import app.vpn.core.PickNodeLauncher
import app.vpn.core.VpnPermissionLauncher
import app.vpn.core.clickFlow
import app.vpn.core.LogKt.logInfo
import app.vpn.core.throttleFirst
import config.RemoteConfigManager
import app.ui.ToolbarMenuListener
import app.ui.toggle
import app.ui.NavigationEventListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.EventTracker
import widget.PowerButton
import result.ResultPageHost
import result.ResultPageNavigator
import app.server.Outcome.ConnectOutcome
import app.server.Outcome.FailedOutcome
import app.server.Outcome.FailedOutcome.ErrorOutcome
import app.server.Outcome.IdleOutcome
import app.server.Outcome.PendingOutcome
import app.server.Outcome.SuccessOutcome
import app.server.ServerManager
import timber.log.Timber
import vpnservice.IVpnService
import vpnservice.VpnStats
import vpnservice.VpnStatsConnector
import vpnstate.VpnState
import java.util.Locale
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.system.exitProcess

/**
 * Acts as a ResultPageHost, so result fragments can ask it for a node choice, a service rebind or
 * a reset to idle. It also acts as the connector's listener, so it receives rate and state
 * callbacks from the bound service.
 */
class MainActivity : BaseActivity(), ResultPageHost, VpnStatsConnector.Listener {

    /**
     * Set in onCreate after inflation. Written by updateSpeedText from both the stats callback and
     * the outcome observer.
     */
    private var txRateText: TextView? = null
    private var rxRateText: TextView? = null

    /**
     * Gets its TextView in onCreate. On success it starts from the node's recorded connected time,
     * and on idle or failure it is stopped.
     */
    private val durationHelper = DurationHelper(this)
    private val nodeSelector = PickNodeLauncher(this)
    val connectionHelper = VpnPermissionLauncher(this)
    /**
     * Bound in onCreate and rebound by rebindService. It is paused in onStop, resumed in onStart
     * and unbound in onDestroy.
     */
    private val vpnServiceConnection = VpnStatsConnector()
    @JvmField
    var powerButton: PowerButton? = null
    var disconnectAdShowing = false
    private var nodeCountryText: TextView? = null
    private var nodeCountryIcon: ImageView? = null
    private var isForeground = false
    private var clickToMoreView: View? = null
    private var adContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.track("p_home")
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)

        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                // Disabled around onBackPressed() so it falls through to the default handling that
                // pops the fragment back stack, instead of re-entering this callback. With an
                // empty back stack the task goes to the background and the activity is not
                // finished.
                isEnabled = false
                onBackPressed()
                isEnabled = true
            } else {
                moveTaskToBack(true)
            }
        }

        toolbar?.setOnMenuItemClickListener(ToolbarMenuListener(this))

        txRateText = findViewById(R.id.txRateTv)
        rxRateText = findViewById(R.id.rxRateTv)
        durationHelper.durationText = findViewById(R.id.connectedTimeTv)
        val powerBtn: PowerButton = findViewById(R.id.powerButton)
        // throttleFirst keeps the first click in each 1000 ms window and drops the rest. A double
        // tap 300 ms apart therefore toggles once.
        powerBtn.clickFlow()
            .throttleFirst(1000L)
            .onEach {
                // Clicks are ignored while a disconnect is still in progress
                if (ServerManager.stateMediator.value !is PendingOutcome) {
                    connectOrDisconnect()
                }
            }.launchIn(lifecycleScope)
        powerButton = powerBtn
        clickToMoreView = findViewById<View>(R.id.clickToMoreNodesView)?.apply {
            setOnClickListener { chooseNode() }
        }
        adContainer = findViewById(R.id.adContainer)
        // These defaults stay in place until selectedNode emits a node that is valid.
        nodeCountryText = findViewById<TextView>(R.id.nodeCountryTv).apply { setText(R.string.main_click_to_more_server) }
        nodeCountryIcon = findViewById<ImageView>(R.id.nodeCountryIv).apply { visibility = View.GONE }

        // An invalid node is treated the same as none. A valid node without a country hides the
        // flag but shows its name. A null or invalid node, or one without a name, hides the flag
        // and restores the placeholder text.
        ServerManager.selectedNode.observe(this, Observer {
            val server = it?.takeIf { n -> n.isValid }
            val country = server?.country
            country?.let { req ->
                nodeCountryIcon!!.visibility = View.VISIBLE
                nodeCountryIcon!!.setImageResource(req.flagRes)
            }
            if (country == null) {
                nodeCountryIcon!!.visibility = View.GONE
            }
            server?.name?.let {
                nodeCountryText!!.text = it
            } ?: run {
                nodeCountryIcon!!.visibility = View.GONE
                nodeCountryText!!.setText(R.string.main_click_to_more_server)
            }
        })

        ServerManager.stateMediator.observe(this, Observer { state ->
            Timber.tag("ConState")
            Timber.d("change to ${state.javaClass}")
            // The node picker stops taking clicks while a connection attempt is in progress.
            clickToMoreView?.isClickable = state !is ConnectOutcome
            when (state) {
                is IdleOutcome, is FailedOutcome -> {
                    powerButton?.setState(PowerButton.State.DISCONNECTED, null)
                    updateSpeedText(0, 0)
                    durationHelper.stop()
                    // Only an ErrorOutcome in this branch refreshes the ad and shows the
                    // disconnect page. Any other failure shows the failure page only when its
                    // value is true, and idle shows neither page.
                    if (state is ErrorOutcome) {
                        loadNativeAd()
                        ResultPageNavigator.show(ResultPageNavigator.Kind.DISCONNECT, supportFragmentManager)
                    } else {
                        if (state is FailedOutcome && state.value) {
                            ResultPageNavigator.show(ResultPageNavigator.Kind.FAILURE, supportFragmentManager)
                        }
                    }
                }
                is ConnectOutcome -> {
                    EventTracker.track("p_connecting")
                    powerButton?.setState(PowerButton.State.LOADING, null)
                }
                is PendingOutcome -> {
                    // The button shows the disconnecting label while the service stops.
                    powerButton?.setState(PowerButton.State.LOADING) {
                        getString(R.string.main_circle_disconnecting_text)
                    }
                }
                is SuccessOutcome -> {
                    EventTracker.track("p_conneted")
                    loadNativeAd()
                    // With no selected node, -1L is passed in place of a connected time.
                    durationHelper.updateDuration(ServerManager.selectedNode.value?.connectedTime ?: -1L)
                    // When value is true, an interstitial is preloaded and shown, and then the
                    // success page opens. The button is only set to CONNECTED when that coroutine
                    // finishes. When value is false, the button switches at once.
                    if (state.value) {
                        logInfo("ad-w", "pv04 preload interstitial ad")
                        val config = ConfigStore.get(AdConfig::class.java, "pv04")
                        if (config.isInterstitialEnabled()) {
                            // The preload is skipped once the click limit is reached. A null unit
                            // id also skips it.
                            if (AdHelper.isClickLimitReached(AdHelper.INSTANCE)) {
                                logInfo("ad-w", "pv04 preload interstitial ad but exceeded max clicks.")
                            } else {
                                AdHelper.resolveAdUnitId(AdHelper.INSTANCE, "pv04", config)?.let { unitId ->
                                    AdManager.interstitialLoader.value.preload(
                                        this@MainActivity,
                                        unitId
                                    )
                                }
                            }
                        }
                        lifecycleScope.launch {
                            // The continuation is handed to showInterstitialAd, so the success
                            // page waits until that call resumes the coroutine or returns a result
                            // directly.
                            suspendCoroutineUninterceptedOrReturn { AdHelper.InterstitialLoader.showInterstitialAd(
                                this@MainActivity, "pv04", 3000L, {}, it
                            ) }
                            ResultPageNavigator.show(ResultPageNavigator.Kind.SUCCESS, supportFragmentManager)
                        }.invokeOnCompletion {
                            powerButton?.setState(PowerButton.State.CONNECTED, null)
                        }
                    } else {
                        powerButton?.setState(PowerButton.State.CONNECTED, null)
                    }
                }
            }
        })

        vpnServiceConnection.bind(this, this)
        // A remote value is used only when its source is above zero. A source of zero, a missing
        // value or an exception all fall back to true.
        val alwaysRecommend = try {
            RemoteConfigManager.remoteConfig.getValue("allow_show_recommend_node_on_main")
                .takeIf { it.source > 0 }
                ?.asBoolean()
        } catch (e: Exception) {
            null
        } ?: true
        if (alwaysRecommend) {
            // The stored node is selected again through switchNode, but only when it is valid.
            ServerManager.node.value?.takeIf { n -> n.isValid }?.let {
                ServerManager.switchNode(it)
            }
        }
        loadNativeAd()
    }

    override fun onSettingsClick(view: View) {
        EventTracker.track("click_setting")
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun connectOrDisconnect() {
        // toggle receives the launched coroutine's scope and decides between connecting and
        // disconnecting.
        lifecycleScope.launch { toggle(this) }
    }

    fun chooseNode() {
        lifecycleScope.launch {
            // awaitResult suspends until the picker returns. A null or invalid result changes
            // nothing.
            val node = nodeSelector.awaitResult(null)
            if (node?.isValid == true) {
                // The state is read before switchNode so that the reconnect decision reflects the
                // state at the moment of picking.
                val oldState = ServerManager.stateMediator.value
                ServerManager.switchNode(node)
                // Reconnect so the newly chosen node takes effect
                if (oldState is SuccessOutcome || oldState is ConnectOutcome) {
                    ServerManager.connect()
                }
            }
        }
    }

    override fun triggerStopService() {
    }

    override fun rebindService() {
        // Unbinding first keeps the old binding from staying open next to the new one.
        vpnServiceConnection.unbind(this)
        vpnServiceConnection.bind(this, this)
    }

    override fun onChooseNodeRequested() {
        chooseNode()
    }

    /**
     * Called from onCreate, on an ErrorOutcome and on a SuccessOutcome. Each loaded ad replaces
     * whatever the container holds.
     */
    fun loadNativeAd() {
        val config = ConfigStore.get(NativeAdConfig::class.java, "native01")
        AdHelper.NativePreloader.preloadNativeAd(
            this@MainActivity,
            "native01",
            config,
            object : AdLoadListener.LoadCallback<NativeAdHolder>() {
                override fun onAdLoaded(ad: NativeAdHolder) {
                    // Ads whose config is not cloud-enabled are dropped, and so are ads that
                    // arrive after the activity starts finishing. Using `or` here evaluates both
                    // flags, but the result is the same as with ||.
                    if (!config.isCloud() || isFinishing or isDestroyed) {
                        return
                    }
                    val nativeAd = ad.show(
                        this@MainActivity,
                        NativeAdViewBinder(config.layoutRes),
                        NavigationEventListener()
                    )
                    nativeAd?.let {
                        // The activity state is checked again after show and before the view is
                        // attached.
                        if (isFinishing or isDestroyed) {
                            return
                        }
                        // Clearing the container first means only one ad view is ever shown.
                        adContainer?.removeAllViews()
                        adContainer?.addView(nativeAd)
                    }
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        vpnServiceConnection.startResume()
        powerButton?.start()
        val manager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // The SIM country code comes first. If it is empty or throws, the locale country is used
        // instead. For example, an empty SIM code with locale US gives "US". The block list match
        // ignores case, so "ru" matches "RU".
        val realCountryIso = try {
            manager.simCountryIso.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        } ?: Locale.getDefault().country
        val blackList =
            RemoteConfigManager.getString("black_list_region", "IR,RU,CN").split(",")
        val notSupportCountry = blackList.find { realCountryIso.equals(it, true) }
        if (notSupportCountry != null) {
            // Unsupported region: show a non-cancelable dialog that closes the app
            val dialog = AlertDialog.Builder(this@MainActivity).run {
                setView(R.layout.dialog_no_support_region)
                setCancelable(false)
                create()
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable())
            dialog.show()
            // The message shows the locale's country name in English, not the ISO code that
            // matched.
            dialog.findViewById<TextView>(R.id.contentTv)?.text = getString(
                R.string.no_support_country_or_region,
                Locale.getDefault().getDisplayCountry(Locale.ENGLISH)
            )
            // The dialog cannot be cancelled, so this button is the only way out. It finishes the
            // activity and then ends the process with exit code 0.
            dialog.findViewById<TextView>(R.id.positiveBtn)?.setOnClickListener {
                dialog.dismiss()
                finish()
                exitProcess(0)
            }
        } else {
            // With a result page on the back stack, onStart returns here and shows no
            // interstitial.
            if (supportFragmentManager.backStackEntryCount != 0) {
                return
            }
            // The pv08 interstitial runs only when AppProcessMonitor reports that the app is
            // neither resumed nor started. The event is tracked inside the callback passed to
            // showInterstitialAd.
            if (!AppProcessMonitor.resumed && !AppProcessMonitor.started) {
                lifecycleScope.launch {
                    suspendCoroutineUninterceptedOrReturn { AdHelper.InterstitialLoader.showInterstitialAd(
                        this@MainActivity, "pv08", 3000L, {
                        EventTracker.track("pv08")
                    }, it) }
                }
            }
        }
    }

    override fun onStop() {
        // Rate updates pause before the superclass stops, and the button's own work stops
        // afterwards.
        vpnServiceConnection.stopResume()
        super.onStop()
        powerButton?.stop()
    }

    override fun onStatsUpdated(stats: VpnStats) {
        updateSpeedText(stats.txRate, stats.rxRate)
    }

    override fun onStateChanged(service: IVpnService) {
        // The service reports its state as an int index into VpnState.values(). A RemoteException
        // falls back to Idle.
        val state = try {
            VpnState.values()[service.state]
        } catch (e: RemoteException) {
            VpnState.Idle
        }
        ServerManager.serviceState.value = state
    }

    override fun onStateMessage(state: VpnState, message: String?) {
        ServerManager.serviceState.value = state
    }

    fun updateSpeedText(txBytes: Long, rxBytes: Long) {
        // Both values go through formatFileSize, so 2048 bytes reads as roughly 2.0 kB, and both
        // are placed into the same speed string.
        txRateText?.text = getString(R.string.speed, Formatter.formatFileSize(this, txBytes))
        rxRateText?.text = getString(R.string.speed, Formatter.formatFileSize(this, rxBytes))
    }

    override fun resetStateToIdle() {
        // Writes Idle straight into serviceState without calling the service.
        ServerManager.serviceState.value = VpnState.Idle
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding here closes the connection opened in onCreate, so no binding outlives the
        // activity.
        vpnServiceConnection.unbind(this)
    }
}
