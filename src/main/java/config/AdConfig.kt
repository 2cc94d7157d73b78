package config

import adconfig.InterstitialPlacement

/**
 * An interstitial position's settings, read by ConfigStore from the remote config's "ad_config".
 */
class AdConfig(
    private val enabled: Boolean = true,
    private val adUnitId: String = "",
    private val loadCount: Int = 3,
    private val preload: Boolean = true,
    private val loadTimeoutMillis: Long = 5000L,
) : InterstitialPlacement {
    /**
     * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson keeps these
     * defaults for keys an entry leaves out.
     */
    override fun getAdUnitId() = adUnitId

    override fun isInterstitialEnabled() = enabled

    override fun getCacheStrategy() = loadCount

    override fun isCacheable() = preload

    fun loadTimeoutMillis() = loadTimeoutMillis
}
