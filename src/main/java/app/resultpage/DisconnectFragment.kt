/*
 * Shows a disconnect result page. It reads the NodeInfo for the finished session from saved state
 * or arguments and fills NodeInfoView with the country flag, the localized country name and the
 * node details. It also starts preloading the "native04" native ad. DisconnectAdListener receives
 * the loaded ad later, renders it with the configured layout and appends it to the page's
 * adContainer, but only while the host activity is still alive.
 */
package app.resultpage

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ads.Ad
import app.ads.AdLoadListener
import app.ads.NativeAdHolder
import app.ads.config.NativeAdConfig
import app.ads.view.NativeAdViewBinder
import app.base.BaseFragment
import app.tatavpn.android.ttword.R
import analytics.EventTracker.track as logEvent
import app.vpn.core.Country
import app.vpn.core.LogKt.logInfo
import com.melvalia.ss.vpn.ad.AdHelper.NativePreloader.preloadNativeAd
import config.ConfigStore
import com.ss.vpn.tsev.widget.NodeInfoView
import vpn.node.NodeInfo

class DisconnectFragment : BaseFragment(R.layout.frg_result_page_disconnect) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("p_report")
        view.setOnClickListener(ReportClickListener())
        // A "params_node" entry in saved state wins over arguments. API 33 and up use the typed
        // getParcelable, and older levels use the untyped one. If both give null, the info view is
        // left unfilled.
        val node= (savedInstanceState?.run{
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) this.getParcelable("params_node", NodeInfo::class.java)
            else this.getParcelable<NodeInfo>("params_node")
        } ?: arguments?.run {
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) this.getParcelable("params_node", NodeInfo::class.java)
            else this.getParcelable<NodeInfo>("params_node")
        })
        val nodeInfoView=view.findViewById<NodeInfoView>(R.id.nodeInfoView)
        node?.run{
            val country= node.country?.let { Country.loadFlag(it, view.context) }
            // The name is empty when country is null, when nameRes is null or not positive (e.g.
            // 0), or when getString throws, so a bad resource id never crashes the page.
            val name = if(node.country == null) ""
            else node.country?.nameRes?.takeIf { it > 0 }?.run {
                val ctx=view.context
                try{
                    ctx.getString(this)
                }
                catch (e: Exception){ null }
            } ?: ""
            nodeInfoView.showNodeInfo(country, name, node.name, node.latitude, node.longitude, node.connectedTime, false)
        }
        val nativeConfig= ConfigStore.get(NativeAdConfig::class.java, "native04")
        context?.run {
            // The listener keeps this context and the root view, so the ad lands in this page
            // whenever loading finishes.
            preloadNativeAd(this, "native04", nativeConfig, DisconnectAdListener(nativeConfig, this, view))
        }
    }

    /**
     * Requires the context to be an Activity and the loaded ad to be a NativeAdHolder, since both
     * casts throw otherwise.
     */
    class DisconnectAdListener(private val config: NativeAdConfig, private val context: Context, private val view: View): AdLoadListener.LoadCallback<Ad>(){
        override fun onAdLoaded(ad: Ad) {
            ad as NativeAdHolder
            if(!config.isCloud()){
                logInfo("disconnect_frg", "native04 can't show as cloud.")
                return
            }
            val act=context as Activity
            if(act.isFinishing or act.isDestroyed) return
            val adv = ad.show(act, NativeAdViewBinder(config.layoutRes), AdRenderListener())
            adv?.run {
                // The activity is checked again after rendering, so no view is attached to a
                // finishing or destroyed activity.
                if(act.isFinishing or act.isDestroyed) return
                val frameLayout = view.findViewById<ViewGroup>(R.id.adContainer)
                frameLayout.addView(this)
            }
        }

    }
}
