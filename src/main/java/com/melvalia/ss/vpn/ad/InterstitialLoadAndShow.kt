/*
 * Loads an interstitial ad for a placement and, if one arrives, passes it to
 * ShowAdUntilDismissingOrTimeout to be shown. loadThenShowAd starts the load as a child of the
 * receiver scope and then checks whether the loader already holds a ready ad. Only when no ad is
 * ready and showLoading is set does it show a cancelable loading dialog. LoadTask puts the
 * placement's configured timeout around the load, and LoadAdInBackground turns the callback-style
 * loader into a suspend call. A timeout, a cancel or a null result ends the flow without showing
 * anything.
 */
package com.melvalia.ss.vpn.ad

import adunit.AdUnitRegistry
import app.ads.AdManager
import app.ads.InterstitialAd
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import androidx.activity.ComponentActivity
import app.tatavpn.android.ttword.R
import config.AdConfig
import config.ConfigStore
import app.vpn.core.LogKt.logInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class InterstitialLoadAndShow(
    private val placementId: String,
    private val showLoading: Boolean,
    private val activity: ComponentActivity,
    private val timeoutMillis: Long,
    private val adTag: String,
    private val onAdShown: (() -> Unit)?
) {

    suspend fun CoroutineScope.loadThenShowAd() {
        val adConfig = ConfigStore.get(AdConfig::class.java, placementId)
        // The Deferred is kept so that the dialog's cancel listener below can stop this load.
        val loadTask = async {
            LoadTask().run(adConfig)
        }
        // This check only decides whether the loading dialog is needed; the load task above runs
        // either way.
        val isAdCached = AdManager.interstitialLoader.value.isReady(AdUnitRegistry.findAdUnitId(placementId))
        logInfo("ad-w", "$placementId have interstitial ad cache: $isAdCached")
        var loadingDialog: Dialog? = null
        if (!isAdCached && showLoading) {
            // Cancelling the dialog cancels the load, so there is no ad to show.
            loadingDialog = AlertDialog.Builder(activity)
                .setView(R.layout.layout_loading)
                .setCancelable(true)
                .setOnCancelListener { loadTask.cancel() }
                .create()
            // ColorDrawable() with no colour is transparent, so only the loading layout's own
            // content is drawn.
            loadingDialog.window?.setBackgroundDrawable(ColorDrawable())
            loadingDialog.show()
        }
        // Cancelling loadTask makes await throw CancellationException, which is mapped to null so
        // that the method returns quietly.
        val adResult = try { loadTask.await() } catch (e: CancellationException) { null }
        // The dialog is dismissed before the null check, so it closes on every outcome, including
        // failure and cancel.
        loadingDialog?.dismiss()
        if (adResult == null) return
        // coroutineScope does not return until the show and monitor children it starts have
        // finished.
        coroutineScope {
            with(ShowAdUntilDismissingOrTimeout(timeoutMillis, activity, adResult, adTag, onAdShown)) {
                run()
            }
        }
    }

    private inner class LoadTask {
        suspend fun run(adConfig: AdConfig): InterstitialAd? {
            // A load that outlasts loadTimeoutMillis yields null, the same as no ad.
            return withTimeoutOrNull(adConfig.loadTimeoutMillis()) { // 忽略超时失败
                return@withTimeoutOrNull LoadAdInBackground().run(adConfig)
            }
        }
    }

    private inner class LoadAdInBackground {
        suspend fun run(adConfig: AdConfig): InterstitialAd? {
            // The loader is given the raw continuation; the ad comes from the value it returns
            // directly or from the value it later resumes with.
            return suspendCoroutineUninterceptedOrReturn { AdHelper.InterstitialLoader.loadInterstitialAd(activity.applicationContext, placementId, adConfig, it) }
        }
    }
}
