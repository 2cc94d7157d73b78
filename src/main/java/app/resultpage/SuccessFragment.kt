/*
 * Shows a success result page for a connected node, with a rating prompt and an interstitial on
 * back. On attach it registers a back callback that shows the "pv04" interstitial inside a
 * coroutine and then repeats the back press. On view creation it fills NodeInfoView from saved
 * state or arguments and preloads the "native03" native ad into adContainer through
 * SuccessAdListener. It then shows the rating dialog at most twice per day, tracked by two
 * PrefStore keys holding the last show time and the daily count.
 */
package app.resultpage

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.ads.Ad
import app.ads.AdLoadListener
import app.ads.NativeAdHolder
import config.ConfigStore
import app.ads.config.NativeAdConfig
import app.ads.view.NativeAdViewBinder
import app.base.BaseFragment
import app.tatavpn.android.ttword.R
import analytics.EventTracker.track as logEvent
import app.vpn.core.Country
import app.vpn.core.PrefStore
import app.vpn.core.LogKt.logInfo
import com.melvalia.ss.vpn.ad.AdHelper.NativePreloader.preloadNativeAd
import com.melvalia.ss.vpn.ad.AdHelper.InterstitialLoader.showInterstitialAd
import com.ss.vpn.tsev.widget.NodeInfoView
import kotlinx.coroutines.launch
import vpn.node.NodeInfo
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SuccessFragment : BaseFragment(R.layout.frg_result_page_success) {
    companion object {
        /**
         * Reset value for both the stored last show time and the daily show count.
         */
        const val defaultValue = 0
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback is bound to the fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            logEvent("click_successful_return")
            // Disabled first so the onBackPressed call below skips this callback and reaches the
            // next handler instead of looping. This also makes repeated presses ignored while the
            // ad is pending.
            this.isEnabled=false
            lifecycleScope.launch {
                activity?.run {
                    // The coroutine's continuation is passed as the last argument, so navigation
                    // waits until showInterstitialAd resumes it or returns a value directly. With
                    // no activity attached, the wait is skipped.
                    suspendCoroutineUninterceptedOrReturn { showInterstitialAd(this, "pv04", 3000L, {
                        logEvent("pv04")
                    }, it) }
                }
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("p_successful")
        view.setOnClickListener(ReportClickListener())
        // Saved state takes precedence over arguments, with the typed getParcelable on API 33 and
        // up. Null from both leaves the info view unfilled.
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
            // The name is empty for a null country, a null or non-positive nameRes, or a getString
            // that throws.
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
        val nativeConfig= ConfigStore.get(NativeAdConfig::class.java, "native03")
        context?.run {
            preloadNativeAd(this, "native03", nativeConfig, SuccessAdListener(nativeConfig, this, view ))
        }

        // 上一次显示日是不是今天
        val date = PrefStore.store.getLong("rating_dialog_last_show_time", 0L)
        // Any stored time not on today's date, including the reset value 0, clears both the time
        // and the count, so the limit starts over each day.
        if (!DateUtils.isToday(date)) {
            //重置弹出窗口计数
            PrefStore.store.putLong("rating_dialog_last_show_time", defaultValue.toLong())
            // Here putInt takes the value before the key, while getInt takes the key first.
            PrefStore.putInt(defaultValue,"rating_dialog_show_count")
            logInfo("suc_frg", "reset rating dialog show count.")
        }

        val showCount = PrefStore.getInt("rating_dialog_show_count", 0)
        logInfo("suc_frg", "rating dialog show count: $showCount")
        // Example: on a new day the count resets to 0. The first and second visits show the dialog
        // and raise the count to 1 and then 2, and from the third visit on no dialog appears until
        // the date changes.
        if (showCount < 2) {
            // Non-cancelable, so back and outside taps don't dismiss it.
            val dialog = AlertDialog.Builder(context).setView(R.layout.layout_rating_dialog).setCancelable(false).create()
            // The no-argument ColorDrawable is transparent, so only the rating layout's own
            // background is visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable())
            // Shown before the view lookups below, because the dialog's content views exist only
            // after it has been shown.
            dialog.show()
            // 关闭按钮
            dialog.findViewById<View?>(R.id.closeBtn)?.setOnClickListener(RatingCloseListener(dialog))
            // 评价按钮
            dialog.findViewById<RatingBar?>(R.id.ratingBar)?.setOnRatingBarChangeListener(RatingChangeListener(this, dialog))
            PrefStore.store.putLong("rating_dialog_last_show_time", System.currentTimeMillis())
            // The count is re-read and incremented only after a dialog is actually shown.
            PrefStore.putInt(PrefStore.getInt("rating_dialog_show_count", 0) + 1, "rating_dialog_show_count")
        }
    }

    /**
     * Requires an Activity context and a NativeAdHolder ad, since both casts throw otherwise. The
     * ad is rendered with the configured layoutRes and appended to adContainer in the captured
     * page view.
     */
    class SuccessAdListener(private val config: NativeAdConfig, private val context: Context, private val view: View): AdLoadListener.LoadCallback<Ad>(){
        override fun onAdLoaded(ad: Ad) {
            ad as NativeAdHolder
            if(!config.isCloud()){
                logInfo("suc_frg","native03 can't show as cloud.")
                return
            }
            val act=context as Activity
            if(act.isFinishing or act.isDestroyed) return
            val adv=ad.show(act, NativeAdViewBinder(config.layoutRes), SuccessAdRenderListener())
            adv?.run {
                // The activity is checked again after rendering, so no view is added to a
                // finishing or destroyed activity.
                if(act.isFinishing or act.isDestroyed) return
                val frameLayout=view.findViewById<ViewGroup>(R.id.adContainer)
                frameLayout.addView(this)
            }
        }
    }
}
