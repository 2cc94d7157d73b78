package app.ads.config

import adconfig.PreloadPlacement
import app.tatavpn.android.ttword.R

/**
 * A native ad position's settings, read by ConfigStore from the remote config's "ad_config": its
 * switch, its unit id and the layout its ad is shown in.
 */
class NativeAdConfig(
    private val enabled: Boolean = true,
    private val adUnitId: String = "",
    val layoutRes: Int = R.layout.ad_native_small_card_layout,
) : PreloadPlacement {
    /**
     * One flag drives both this and isPreloadEnabled.
     */
    fun isCloud() = enabled

    /**
     * With the empty default, the position has no unit id of its own.
     */
    override fun getAdUnitId() = adUnitId

    override fun isPreloadEnabled() = enabled
}
