/*
 * Handles a tap on the power button. With no selected node, it hands off to chooseNode. When the
 * state is inactive, it gathers consent if needed, waits for the VPN permission result and
 * connects. When the state is active, it may show a disconnect ad and then tears the connection
 * down. isConsentObtained turns the callback-based consent form into a suspend Boolean.
 */
package app.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import app.ads.AdManager
import analytics.EventTracker
import app.tatavpn.android.ttword.R
import com.melvalia.ss.vpn.ad.AdHelper
import com.melvalia.ss.vpn.feature.home.MainActivity
import app.consent.ConsentHolder
import app.consent.ConsentShowHandler
import app.vpn.core.PrefStore
import app.vpn.core.LogKt.logInfo
import app.server.Outcome
import app.server.ServerManager
import core.Core
import vpnstate.VpnState
import widget.PowerButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun MainActivity.toggle(scope: CoroutineScope) {
    if (ServerManager.selectedNode.value == null) {
        chooseNode()
        return
    }

    // stateMediator.value must be non-null here, or the !! throws. Its active flag decides between
    // connecting and disconnecting.
    if (!ServerManager.stateMediator.value!!.active) {
        EventTracker.track("click_connect")

        // Consent is asked only when the tracker reports that the form has not been shown. After
        // that, AdManager is initialized only once consent is obtained.
        if (!ConsentHolder.tracker.isFormShown()) {
            val dlg = AlertDialog.Builder(this@toggle)
                .setView(R.layout.layout_loading)
                .setCancelable(false)
                .create()

            // A transparent ColorDrawable replaces the window background, so only the loading
            // layout is drawn.
            dlg.window?.setBackgroundDrawable(ColorDrawable())
            dlg.show()

            // async followed straight away by await suspends until the consent result arrives. The
            // non-cancellable dialog stays up until then.
            val flag = scope.async {
                isConsentObtained()
            }.await()

            dlg.dismiss()

            // Without consent the tap ends here, so ads are not initialized and no connection is
            // started.
            if (!flag){
                return
            }
            AdManager.initialize(this.applicationContext)
        }

        // true means the VPN permission was denied
        if (!connectionHelper.awaitResult(null)) {
            PrefStore.putBool("key_had_used_vpn", true)
            ServerManager.connect()
        } else {
            Toast.makeText(this, R.string.vpn_permission_denied, Toast.LENGTH_LONG).show()
        }

    } else {

        // The disconnect ad is shown only in SuccessOutcome. Other active states go straight to
        // teardown.
        if (ServerManager.stateMediator.value!! is Outcome.SuccessOutcome) {
            EventTracker.track("click_connected")
            // disconnectAdShowing stops a repeated tap from starting a second disconnect ad while one is
            // running. It is cleared only after that ad coroutine joins.
            if (disconnectAdShowing) return
            disconnectAdShowing = true

            powerButton?.setState(PowerButton.State.LOADING) { getString(R.string.main_circle_disconnecting_text) }
            scope.launch {
                suspendCoroutineUninterceptedOrReturn { AdHelper.InterstitialLoader.showInterstitialAd(this@toggle, "pv05", 1000L, {
                    EventTracker.track("pv05")
                }, it) }
            }.join()

            disconnectAdShowing = false
        }

        // Disconnect
        ServerManager.cancelConnect()
        ServerManager.currentNode = ServerManager.selectedNode.value
        ServerManager.ensuring = true
        ServerManager.eventSource.cancelPrev()

        // The cast throws if serviceState.value is not a VpnState. The close broadcast is limited
        // to this package and sent only while the service reports it is running.
        if ((ServerManager.serviceState.value as VpnState).isRunning) {
            Core.app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(Core.app.packageName))
        }
    }
}

private suspend fun MainActivity.isConsentObtained(): Boolean {
    return suspendCoroutine { continuation ->
        val helper = ConsentHolder.helper
        val tracker = ConsentHolder.tracker
        // Resumes the suspended caller with the consent result. In the else branch it runs
        // synchronously, after the result has been posted to consentState.
        val callback = { result: Boolean ->
            continuation.resume(result)
        }

        when {
            // Reuse the consent form, if possible
            helper.consentInformation.isConsentFormAvailable -> {
                logInfo("GDPR-Helper", "reuseExistingConsentForm")
                helper.consentForm?.show(
                    this,
                    ConsentShowHandler(
                            this,
                            tracker,
                            helper,
                        callback
                    )
                )
            }
            // No form available
            else -> {
                Toast.makeText(this, "Consent form not available, check internet connection.", Toast.LENGTH_SHORT).show()
                // Without a form, the stored consent status decides the result instead of a new
                // prompt.
                val result = helper.isConsentObtained(tracker)
                helper.consentState.postValue(result)
                callback(result)
            }
        }

    }
}
