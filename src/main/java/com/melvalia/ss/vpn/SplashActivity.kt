/*
 * Runs the launch screen: a fresh install shows a first-launch layer and waits for its start
 * button, otherwise the activity goes straight into the loading path of enterNonNovitiateMode.
 * That path starts a server fetch alongside the other steps and animates the progress bar while
 * consent is checked. It initializes the ad SDK only when consent allows, then waits up to 12
 * seconds for an interstitial and shows it if one arrives. It then calls continueTheRestAnim,
 * whose callback opens MainActivity and finishes this activity. Every animator drives the same
 * progress bar, each starting from the value the previous one left.
 */
package com.melvalia.ss.vpn

import app.ads.AdManager
import analytics.EventTracker
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Property
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.tatavpn.android.ttword.R
import base.SystemBarsController
import com.melvalia.ss.vpn.ad.AdHelper.InterstitialLoader
import com.melvalia.ss.vpn.ad.ShowAdUntilDismissingOrTimeout
import com.melvalia.ss.vpn.feature.home.MainActivity
import com.google.android.ump.FormError
import config.AdConfig
import config.ConfigStore
import app.consent.ConsentHolder
import consent.UpdateConsentCallback
import app.vpn.core.MultiplePermissionsContract
import app.vpn.core.PrefStore
import app.server.ServerManager
import app.vpn.core.LogKt.logError
import app.vpn.core.LogKt.logInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.seconds
import systembars.SystemBarsControllerApi26
import systembars.SystemBarsControllerApi30
import systembars.SystemBarsControllerBase
import splash.continueTheRestAnim
import splash.enterNovitiateMode

class SplashActivity : AppCompatActivity() {
    
    val requestPermissionsLauncher = MultiplePermissionsContract(this)
    private var startButton: TextView? = null
    /**
     * The loading path dereferences this with !!, so the findViewById call in onCreate must run
     * before enterNonNovitiateMode.
     */
    var progressBar: ProgressBar? = null
    private var nonNovitiateLayer: View? = null
    private var novitiateLayer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        EventTracker.track("p_start")
        // 1. 获取 Window 和 DecorView
        val decorView = window.decorView

        // 2. 根据 SDK 版本创建对应的 Controller
        val controller: SystemBarsController = when {
            // Checked from the newest level down, so a device on API 30 or higher gets the Api30
            // controller rather than the Api26 one.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // Android 11+ (ApiLevel 30+)
                SystemBarsControllerApi30(window)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                // Android 8.0+ (ApiLevel 26+)
                SystemBarsControllerApi26(window, decorView)
            }
            else -> {
                SystemBarsControllerBase(window, decorView)
            }
        }

        controller.hideSystemBars()
        controller.applyImmersiveBehavior()

        // The views looked up below come from this layout, so the lookups must follow this call.
        setContentView(R.layout.activity_splash)
        
        nonNovitiateLayer = findViewById(R.id.nonNovitiateModeLayer)
        novitiateLayer = findViewById(R.id.novitiateModeLayer)
        startButton = findViewById(R.id.splashStartBtn)
        progressBar = findViewById(R.id.progressBar)
        
        // The flag defaults to true and is set to false only inside enterNonNovitiateMode, so a
        // user who leaves before tapping start sees the first-launch layer again next time.
        if (PrefStore.getBool("splash_first_impression", true)) {
            nonNovitiateLayer?.visibility = View.GONE
            novitiateLayer?.visibility = View.VISIBLE
            startButton?.setOnClickListener {
                // Launched in lifecycleScope, so this coroutine is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch { enterNovitiateMode() }
            }
        } else {
            enterNonNovitiateMode()
        }
    }

    fun enterNonNovitiateMode() {
        EventTracker.track("p_loading")
        // Cleared here rather than in onCreate, so the first-launch layer keeps showing until the
        // loading path actually begins.
        PrefStore.putBool("splash_first_impression", false)
        nonNovitiateLayer?.visibility = View.VISIBLE
        novitiateLayer?.visibility = View.GONE

        lifecycleScope.launch {
            // 1. fetch vpn servers
            logError("Splash-Ac", "start fetch rec server")
            // A child launch, so the fetch runs next to the consent and ad steps without being
            // awaited, and withTimeoutOrNull drops it after 5000 ms without throwing.
            launch {
                withTimeoutOrNull(5000) {
                    ServerManager.fetchRecServers()
                }
            }

            // 2. update gdpr
            logError("Splash-Ac", "start pb anim.")
            // Fills the wait for consent; whatever value it reaches when cancelled becomes the
            // start of the next animator.
            val progressAnimator = ObjectAnimator.ofInt(
                progressBar!!,
                Property.of(ProgressBar::class.java, Int::class.java, "progress"),
                1, 60
            ).apply {
                duration = 12.seconds.inWholeMilliseconds
                start()
            }
            logError("Splash-Ac", "start GDPR update")
            // Because await follows async at once, the loading path stays suspended here until
            // checkConsent resumes.
            val checkConsent = async {
                checkConsent()
            }.await()

            logInfo("Splash-Ac", "can init ad sdk?: $checkConsent")

            // Only a true result initializes the ad SDK; the interstitial load below is attempted
            // either way.
            if (checkConsent) {
                AdManager.initialize(applicationContext)
            }

            progressAnimator.cancel()
            // Starting from the bar's current value keeps the bar from jumping back, so a bar
            // stopped at 40 climbs from 40 to 80.
            val splashAdAnimator = ObjectAnimator.ofInt(
                progressBar!!,
                Property.of(ProgressBar::class.java, Int::class.java, "progress"),
                progressBar!!.progress, 80
            ).apply {
                duration = 12.seconds.inWholeMilliseconds
                start()
            }

            // 3. async fetch.
            logError("Splash-Ac", "start async fetch")
            // Null when no ad arrives within 12000 ms, and the splash then moves on without an ad.
            val splashAd = withTimeoutOrNull(12000) {
                val config = ConfigStore.get(AdConfig::class.java, "pv01")
                // The continuation is handed to the loader, so this block yields whatever value
                // the loader resumes it with.
                suspendCoroutineUninterceptedOrReturn { InterstitialLoader.loadInterstitialAd(this@SplashActivity, "pv01", config, it) }
            }
            if (splashAd != null) {
                // Builds the show step with a 3000 ms limit and a callback that records the pv01
                // event, then calls run() on it through with.
                with(ShowAdUntilDismissingOrTimeout(3000L, this@SplashActivity, splashAd, "") {
                    EventTracker.track("pv01")
                }) { run() }
            } else {
                logError("Splash-Ac", "no splash ad until time out.")
            }
            logError("Splash-Ac", "run the reset animation")
            // The ad wait can end early, so the animator is stopped only if it is still running,
            // leaving the bar where it stopped.
            if (splashAdAnimator.isRunning) {
                splashAdAnimator.cancel()
            }

            // *. start the main screen
            continueTheRestAnim {
                startMainActivity()
            }
        }
    }

    /**
     * Suspends until an animator carries the bar from its current value to 100; the onAnimationEnd
     * listener is the only thing that resumes it, and onEnd runs after that.
     */
    private suspend fun runResetAnimation(onEnd: () -> Unit): Unit = coroutineScope {
        val bar = progressBar!!
        // let the bar run to its end before leaving the splash
        suspendCancellableCoroutine<Unit> { continuation ->
            ObjectAnimator.ofInt(
                bar,
                Property.of(ProgressBar::class.java, Int::class.java, "progress"),
                bar.progress, 100
            ).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        continuation.resume(Unit)
                    }
                })
                start()
            }
        }
        onEnd()
    }

    private fun startMainActivity() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        // Zero for both animations removes the system transition, and finish() takes the splash
        // off the back stack.
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Returns true at once when the tracker already allows ad requests, refreshing consent info
     * with no callback. Otherwise it stays suspended until the form fails, giving false, or is
     * dismissed, giving true.
     */
    private suspend fun checkConsent(): Boolean = suspendCoroutine { continuation ->
        val tracker = ConsentHolder.tracker
        val canRequestAds = tracker.canRequestAds()
        if (canRequestAds) {
            ConsentHolder.helper.requestConsentInfo(this@SplashActivity, ConsentHolder.tracker, null)
            continuation.resume(true)
        } else {
            ConsentHolder.helper.requestConsentInfo(this@SplashActivity, ConsentHolder.tracker, object : UpdateConsentCallback {
                override fun showConsentUIFailure(formError: FormError?): Boolean {
                    continuation.resume(false)
                    return true
                }

                // A dismissed form resumes with true even when formError is not null.
                override fun onConsentFormDismissed(formError: FormError?): Boolean {
                    continuation.resume(true)
                    return true
                }
            })
        }
    }
}
