package com.melvalia.ss.vpn.feature.home

import adconfig.AdConfigRegistry
import adconfig.BaseAdConfig
import adconfig.InterstitialAdConfig
import ads.AdHolder
import app.ads.AdLoader
import app.ads.AdManager
import app.ads.NativeAdHolder
import adview.NativeAdViewBinder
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
import common.clicksFlow
import common.logInfo
import common.throttleFirst
import config.RemoteConfigManager
import home.ToolbarMenuHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import log.EventTracker
import powerbutton.PowerButtonView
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
import kotlin.system.exitProcess

/**
 * Home screen that drives connect and disconnect from the power button, shows the selected node
 * and live traffic rates, and places native and interstitial ads. It receives service stats and
 * state as the VpnStatsConnector listener.
 */
class MainActivity : BaseActivity(), ResultPageHost, VpnStatsConnector.Listener {

    private var txRateText: TextView? = null
    private var rxRateText: TextView? = null

    private val durationHelper = DurationHelper(this)
    private val nodeSelector = PickNodeLauncher(this)
    private val connectionHelper = VpnPermissionLauncher(this)
    private val vpnServiceConnection = VpnStatsConnector()
    private var powerButton: PowerButtonView? = null
    private var nodeCountryText: TextView? = null
    private var nodeCountryIcon: ImageView? = null
    private var isForeground = false
    private var clickToMoreView: View? = null
    private var adContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.log("p_home")
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)

        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                // Disabled first so onBackPressed() falls through to the default handling that
                // pops the fragment back stack, instead of re-entering this callback. With an
                // empty back stack the task goes to the background and the activity is not
                // finished.
                isEnabled = false
                onBackPressed()
            } else {
                moveTaskToBack(true)
            }
        }

        toolbar?.setOnMenuItemClickListener(ToolbarMenuHandler(this))

        txRateText = findViewById(R.id.txRateTv)
        rxRateText = findViewById(R.id.rxRateTv)
        durationHelper.durationTv = findViewById(R.id.connectedTimeTv)
        val powerBtn: PowerButtonView = findViewById(R.id.powerButton)
        // Only the first click in each 1000 ms window gets through, so rapid taps cannot queue
        // several connect or disconnect calls.
        powerBtn.clicksFlow()
            .throttleFirst(1000L)
            .onEach {
                // Clicks are ignored while a disconnect is still in progress
                if (ServerManager.stateMediator.value != PendingOutcome) {
                    connectOrDisconnect()
                }
            }.launchIn(lifecycleScope)
        powerButton = powerBtn
        clickToMoreView = findViewById<View>(R.id.clickToMoreNodesView)?.apply {
            setOnClickListener { chooseNode() }
        }
        adContainer = findViewById(R.id.adContainer)
        nodeCountryText = findViewById<TextView>(R.id.nodeCountryTv).apply { setText(R.string.main_click_to_more_server) }
        nodeCountryIcon = findViewById<ImageView>(R.id.nodeCountryIv).apply { visibility = View.GONE }

        ServerManager.selectedNode.observe(this, Observer {
            // A node whose isValid is false is treated the same as no selection.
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

        ServerManager.stateMediator.observe(this, Observer {
            val state = it
            Timber.tag("ConState")
            Timber.d("change to ${state.javaClass}")
            // Node selection is blocked only while a connection attempt is in progress.
            clickToMoreView?.isClickable = state !is ConnectOutcome
            when (state) {
                is IdleOutcome, is FailedOutcome -> {
                    powerButton?.setState(PowerButtonView.State.DISCONNECTED, null)
                    updateSpeedText(0, 0)
                    // An ErrorOutcome reloads the native ad and shows the disconnect page. Other
                    // failures show the failure page only when their value is true, and Idle shows
                    // no page.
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
                    EventTracker.log("p_connecting")
                    powerButton?.setState(PowerButtonView.State.LOADING, null)
                }
                is PendingOutcome -> {
                    // The button receives a callback that forces the service state back to Idle.
                    powerButton?.setState(PowerButtonView.State.LOADING) {
                        resetStateToIdle()
                    }
                }
                is SuccessOutcome -> {
                    EventTracker.log("p_conneted")
                    loadNativeAd()
                    if (state.value) {
                        logInfo("ad-w", "pv04 preload interstitial ad")
                        val config = AdConfigRegistry.get(InterstitialAdConfig::class.java, "pv04")
                        if (config.enabled) {
                            // Reaching the click limit only skips the preload. The show attempt
                            // below still runs.
                            if (AdHelper.isClickLimitReached) {
                                logInfo("ad-w", "pv04 preload interstitial ad but exceeded max clicks.")
                            } else {
                                AdHelper.resolveAdUnitId("pv04", config)?.let { unitId ->
                                    AdManager.interstitialLoader.preload(
                                        this@MainActivity,
                                        unitId
                                    )
                                }
                            }
                        }
                        lifecycleScope.launch {
                            AdHelper.InterstitialLoader.showInterstitialAd(
                                this@MainActivity, "pv04", 3000L
                            ) {}
                        }.invokeOnCompletion {
                            powerButton?.setState(PowerButtonView.State.CONNECTED, null)
                        }
                    } else {
                        powerButton?.setState(PowerButtonView.State.CONNECTED, null)
                    }
                }
            }
        })

        vpnServiceConnection.bind(this, this)
        // Values whose source is 0 are ignored. Those, and any read error, default to true.
        val alwaysRecommend = try {
            RemoteConfigManager.remoteConfig.getValue("allow_show_recommend_node_on_main")
                .takeIf { it.source > 0 }
                ?.asBoolean()
        } catch (e: Exception) {
            null
        } ?: true
        if (alwaysRecommend) {
            ServerManager.nodes.value?.takeIf { n -> n.isValid }?.let {
                ServerManager.switchNode(it)
            }
        }
        loadNativeAd()
    }

    override fun onSettingsClick(view: View) {
        EventTracker.log("click_setting")
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun connectOrDisconnect() {
        lifecycleScope.launch {
            val state = ServerManager.stateMediator.value
            // Connected or connecting means disconnect. Otherwise a connection starts only if the
            // permission result is exactly true, and a null or false result does nothing.
            if (state is SuccessOutcome || state is ConnectOutcome) {
                ServerManager.disconnect()
            } else if (connectionHelper.awaitResult(null) == true) {
                ServerManager.connectWithTester()
            }
        }
    }

    fun chooseNode() {
        lifecycleScope.launch {
            val node = nodeSelector.awaitResult(null)
            if (node?.isValid == true) {
                // Captured before switching so the reconnect decision uses the state at the moment
                // of the pick.
                val oldState = ServerManager.stateMediator.value
                ServerManager.switchNode(node)
                // Reconnect so the newly chosen node takes effect
                if (oldState is SuccessOutcome || oldState is ConnectOutcome) {
                    ServerManager.connectWithTester()
                }
            }
        }
    }

    override fun triggerStopService() {
    }

    override fun rebindService() {
        // Unbinding first keeps a single active binding.
        vpnServiceConnection.unbind(this)
        vpnServiceConnection.bind(this, this)
    }

    override fun onChooseNodeRequested() {
        chooseNode()
    }

    fun loadNativeAd() {
        val config = AdConfigRegistry.get(BaseAdConfig::class.java, "native01")
        AdHelper.InterstitialPreloader.preloadInterstitialAd(
            this@MainActivity,
            "native01",
            config,
            object : AdLoader.ReceivePrizeListener() {
                override fun onAdReceiveSuccess(ad: AdHolder<*>) {
                    // Any holder other than NativeAdHolder throws ClassCastException here.
                    ad as NativeAdHolder
                    // The ad can arrive after the activity has started finishing, or after the
                    // config has been disabled. In those cases it is dropped.
                    if (!config.enabled || isFinishing or isDestroyed) {
                        return
                    }
                    val nativeAd = ad.show(
                        this@MainActivity,
                        NativeAdViewBinder(config.layoutId),
                        NativeAdEventListener()
                    )
                    nativeAd?.let {
                        // Checked again after show(), right before the container is touched.
                        if (isFinishing or isDestroyed) {
                            return
                        }
                        // The new ad replaces whatever ad was shown before.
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
        // The SIM country is used when it is non-empty and readable. Otherwise the locale country
        // is used.
        val realCountryIso = try {
            manager.simCountryIso.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        } ?: Locale.getDefault().country
        val blackList =
            RemoteConfigManager.getString("black_list_region", "IR,RU,CN").split(",")
        // The match ignores case, so a SIM ISO of "ir" matches "IR" in the default list.
        val notSupportCountry = blackList.find { realCountryIso.equals(it, true) }
        if (notSupportCountry != null) {
            // Unsupported region: show a non-cancelable dialog that closes the app
            val dialog = AlertDialog.Builder(this@MainActivity).run {
                setView(R.layout.dialog_no_support_region)
                setCancelable(false)
                create()
            }
            // The default ColorDrawable is transparent, so only the layout's own background shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable())
            dialog.show()
            // Views are looked up after show(), once the dialog content is installed. The message
            // names the locale's country in English, not the detected ISO code.
            dialog.findViewById<TextView>(R.id.contentTv)?.text = getString(
                R.string.no_support_country_or_region,
                Locale.getDefault().getDisplayCountry(Locale.ENGLISH)
            )
            dialog.findViewById<TextView>(R.id.positiveBtn)?.setOnClickListener {
                dialog.dismiss()
                finish()
                exitProcess(0)
            }
        } else {
            // No interstitial is shown while a fragment, such as a result page, is on the back
            // stack.
            if (supportFragmentManager.backStackEntryCount != 0) {
                return
            }
            // pv08 is attempted only when both AppProcessMonitor flags are false.
            if (!AppProcessMonitor.resumed && !AppProcessMonitor.started) {
                lifecycleScope.launch {
                    AdHelper.InterstitialLoader.showInterstitialAd(
                        this@MainActivity, "pv08", 3000L
                    ) {
                        EventTracker.log("pv08")
                    }
                }
            }
        }
    }

    override fun onStop() {
        // Mirrors onStart: stats resume after super.onStart() and pause before super.onStop().
        vpnServiceConnection.stopResume()
        super.onStop()
        powerButton?.stop()
    }

    override fun onStatsUpdated(stats: VpnStats) {
        updateSpeedText(stats.txRate, stats.rxRate)
    }

    override fun onStateChanged(service: IVpnService) {
        val state = try {
            // The integer is used as an ordinal of VpnState. A RemoteException from the binder
            // call maps to Idle.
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
        txRateText?.text = getString(R.string.speed, Formatter.formatFileSize(this, txBytes))
        rxRateText?.text = getString(R.string.speed, Formatter.formatFileSize(this, rxBytes))
    }

    override fun resetStateToIdle() {
        ServerManager.serviceState.value = VpnState.Idle
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bind in onCreate.
        vpnServiceConnection.unbind(this)
    }
}
