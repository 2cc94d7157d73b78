/*
 * Checks under Robolectric how the ad loaders refuse requests, use their pool and render a native
 * ad. Each test drives AdManager's loaders through load, which turns the asynchronous callback
 * into a return value: either the loaded ad or an "errorType errorMsg" string. AdManager holds
 * shared static state, so each test sets the initialization and showing flags it needs.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.ads.view.NativeAdViewBinder
import app.tatavpn.android.ttword.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Strategy 2 serves only from the pool and strategy 3 fetches when the pool is empty, as the
     * tests below use them. The main looper is drained after show so the callback has run before
     * result is read.
     */
    private fun <T : Ad> load(loader: AdLoader<T>, unit: String, strategy: Int): Any? {
        var result: Any? = null
        loader.show(context, unit, strategy, true, object : AdLoadListener.LoadCallback<T>() {
            override fun onAdLoaded(ad: T) { result = ad }
            override fun onAdLoadFailed(errorType: Int, errorMsg: String) { result = "$errorType $errorMsg" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun refusesBeforeStartAndWhileAnAdShows() {
        // Setting the counter to 0 makes AdManager treat the SDK as not initialized, which the
        // loader reports as -1004.
        AdManager.initialized.set(0)
        assertEquals("-1004 No SDK init.", load(AdManager.interstitialLoader.value, "unit-a", 3))
        AdManager.initialize(context)
        // Initialization is done by now, so the isShowing flag alone causes the -1002 refusal. The
        // flag is cleared afterwards because AdManager is shared with the other tests.
        AdManager.isShowing = true
        assertEquals("-1002 Suppress ad.", load(AdManager.interstitialLoader.value, "unit-a", 3))
        AdManager.isShowing = false
    }

    @Test
    fun servesFromThePoolOrFetches() {
        AdManager.initialize(context)
        val loader = AdManager.interstitialLoader.value
        assertEquals("-1001 No cache.", load(loader, "unit-b", 2))
        // A second idle lets the refill started by the miss finish before the pool is asked again.
        shadowOf(Looper.getMainLooper()).idle()
        // The only-cache miss refilled the pool: the next only-cache load takes that ad.
        val pooled = load(loader, "unit-b", 2) as InterstitialAd
        assertEquals("unit-b", pooled.adUnitId)
        loader.preload(context, "unit-b")
        shadowOf(Looper.getMainLooper()).idle()
        // isReady reports an ad pooled for the unit. Taking that ad empties the pool, which is why
        // the following with-cache load has to fetch.
        assertEquals(true, loader.isReady("unit-b"))
        val fromPool = load(loader, "unit-b", 3)
        assertEquals(false, loader.isReady("unit-b"))
        // With an empty pool, with-cache fetches a new ad.
        val fetched = load(loader, "unit-b", 3)
        assertNotSame(fromPool, fetched)
        // The fetched ad's class is a direct subclass of InterstitialAd, not InterstitialAd
        // itself.
        assertSame(InterstitialAd::class.java, (fetched as Ad).javaClass.superclass)
    }

    @Test
    fun rendersANativeAdIntoItsLayout() {
        AdManager.initialize(context)
        val ad = load(AdManager.nativeLoader.value, "unit-native", 3) as NativeAdHolder
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ad.show(activity, NativeAdViewBinder(R.layout.ad_native_small_card_layout), object : AdEventListener.NoOp() {
            override fun onAdCompleted() {}
        })
        assertEquals("Ad unit-native", view.findViewById<TextView>(R.id.ad_headline).text.toString())
        // Showing the native ad marks the holder as expired.
        assertEquals(true, ad.isExpired())
    }
}
