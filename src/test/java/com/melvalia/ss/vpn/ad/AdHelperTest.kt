/*
 * Exercises AdHelper's interstitial show and load paths under Robolectric: waiting for dismissal,
 * giving up when nothing shows, cancelling the loading dialog, and the daily click limit kept in
 * PrefStore. Each test first initializes MMKV, points PrefStore at the default MMKV instance, and
 * then initializes remote config and the ad manager. The suspend functions are called by handing
 * the continuation over by hand through suspendCoroutineUninterceptedOrReturn. Progress is driven
 * only by idling the main looper.
 */
package com.melvalia.ss.vpn.ad

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import ad.cache.BaseAdLoader
import app.ads.AdManager
import app.vpn.core.PrefStore
import com.google.android.gms.ads.AdActivity
import com.tencent.mmkv.MMKV
import config.AdConfig
import config.RemoteConfigManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class AdHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MMKV.initialize(context)
        // MMKV must be initialized before defaultMMKV is asked for, so this order cannot be
        // swapped.
        PrefStore.store = MMKV.defaultMMKV()
        RemoteConfigManager.init()
        AdManager.initialize(context)
    }

    /**
     * Starts the pv04 show with a 3000 ms limit; the returned Job completes once the show call
     * resumes the coroutine, and shown is set by the on-show callback.
     */
    private fun showPv04(activity: FragmentActivity, shown: Ref.BooleanRef) = MainScope().launch {
        // If showInterstitialAd returns COROUTINE_SUSPENDED the coroutine waits to be resumed
        // through the continuation; any other return value resumes it at once.
        suspendCoroutineUninterceptedOrReturn {
            AdHelper.InterstitialLoader.showInterstitialAd(activity, "pv04", 3000L, { shown.element = true }, it)
        }
    }

    @Test
    fun showWaitEndsWhenTheAdIsDismissed() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val shown = Ref.BooleanRef()
        val job = showPv04(host.get(), shown)
        shadowOf(Looper.getMainLooper()).idle()
        // The ad page opens over the host, reports itself shown and is closed after the timer.
        val adPage = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host.get()).nextStartedActivity)
        // The host is paused before the ad page runs, as when a new activity covers it.
        host.pause()
        adPage.setup()
        assertTrue(shown.element)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        // 5000 ms is past the 3000 ms limit, yet the job is still open: once the ad has shown, the
        // limit no longer ends the wait.
        assertFalse(job.isCompleted)
        adPage.get().finish()
        adPage.pause()
        host.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(job.isCompleted)
    }

    @Test
    fun showWaitGivesUpWhenTheAdDoesNotShow() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val shown = Ref.BooleanRef()
        val job = showPv04(host.get(), shown)
        // 3200 ms passes the 3000 ms limit while no ad page is ever built, so the wait ends
        // without the on-show callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        assertFalse(shown.element)
        assertTrue(job.isCompleted)
    }

    @Test
    fun cancellingTheLoadingDialogSkipsTheAdAndTheCallerGoesOn() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // No pv06 ad waits in the cache, so the loading dialog shows.
        while ((AdManager.interstitialLoader.value as BaseAdLoader<*>).cachePool.get("unit-pv06") != null) {}
        var after = false
        MainScope().launch {
            suspendCoroutineUninterceptedOrReturn { AdHelper.InterstitialLoader.showInterstitialAd(host.get(), "pv06", 3000L, {}, it) }
            after = true
        }
        val looper = shadowOf(Looper.getMainLooper())
        // Runs queued main tasks one at a time, at most 20, stopping once a dialog exists, so the
        // cancel reaches the dialog before later work proceeds.
        repeat(20) { if (ShadowDialog.getLatestDialog() == null) looper.runOneTask() }
        ShadowDialog.getLatestDialog().cancel()
        looper.idle()
        assertTrue(after)
        // No ad activity was started after the cancel.
        assertNull(shadowOf(host.get()).nextStartedActivity)
    }

    @Test
    fun dailyClickLimitStopsLoadsUntilANewDay() {
        // The host clock reads the same wall time as the app.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // An empty string clears every recorded click time before counting starts.
        PrefStore.putString("sp_ad_click_time", "")
        val listener = AdShowStateListener({}, Ref.BooleanRef())
        // After three onAdClosed calls the next assertion requires the daily limit to be reached.
        repeat(3) { listener.onAdClosed() }
        assertTrue(AdHelper.isClickLimitReached(AdHelper.INSTANCE))
        // A non-null sentinel: null afterwards proves the load resumed with null rather than never
        // resuming.
        var loaded: Any? = "pending"
        MainScope().launch {
            loaded = suspendCoroutineUninterceptedOrReturn {
                AdHelper.InterstitialLoader.loadInterstitialAd(context, "pv04", AdConfig(), it)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(loaded)
        // 24 * 3600 * 1000L is 86 400 000 ms, exactly one day earlier; three such times are stored
        // comma-separated.
        val yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L
        PrefStore.putString("sp_ad_click_time", "$yesterday,$yesterday,$yesterday")
        assertFalse(AdHelper.isClickLimitReached(AdHelper.INSTANCE))
        // Checking the limit with only old entries empties the stored list; the default x would
        // show only if the key were removed.
        assertEquals("", PrefStore.getString("sp_ad_click_time", "x"))
    }
}
