/*
 * Shows an interstitial ad and, once its coroutine has finished, replaces the home container with
 * an IpInfoFragment added to the back stack. The selected node is passed to the fragment as an
 * argument only when it is valid and the server state is SuccessOutcome.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import analytics.EventTracker
import app.tatavpn.android.ttword.R
import com.melvalia.ss.vpn.ad.AdHelper
import com.melvalia.ss.vpn.feature.home.MainActivity
import app.server.Outcome
import app.server.ServerManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun MainActivity.toNodeInfoPage() = coroutineScope {
    launch {
        // The launched coroutine is joined, so the fragment transaction below starts only after
        // showInterstitialAd resumes the continuation it receives.
        suspendCoroutineUninterceptedOrReturn { AdHelper.InterstitialLoader.showInterstitialAd(this@toNodeInfoPage, "pv06", 3000L, {
            EventTracker.track("pv06")
        }, it) }
    }.join()

    val transaction = supportFragmentManager.beginTransaction().apply {
        val node = ServerManager.selectedNode.value?.let {
            // A node goes into the arguments only when it is valid and the state is
            // SuccessOutcome; otherwise the fragment is created without arguments.
            if (it.isValid() && ServerManager.stateMediator.value is Outcome.SuccessOutcome)
                it else null
        }
        // The fragment is built through the manager's fragmentFactory by class name rather than by
        // a constructor call.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            requireNotNull(FragmentManager::class.java.classLoader), IpInfoFragment::class.java.name
        )
        if (node != null) {
            fragment.arguments = Bundle().apply {
                putParcelable("param_node", node)
            }
        }
        replace(R.id.containerLayoutInHome, fragment)
        setReorderingAllowed(true)
        // Putting the transaction on the back stack under "ip_info_page" lets back navigation
        // restore the previous container content.
        addToBackStack("ip_info_page")
    }
    transaction.commit()

}
