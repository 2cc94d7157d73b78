/*
 * Decides whether an ad may load and starts the load. Both the interstitial and native paths check
 * the placement's enabled flag first, then resolve an ad unit id, and report refusals through the
 * same callback as real results, using codes -102 (disabled), -101 (no id) and -103 (click cap).
 * Only interstitials also check the click cap, which reads the click-time list that
 * AdShowStateListener prepends to. Interstitial loading bridges the loader's callback into a
 * suspending call that yields the ad or null.
 */
package com.melvalia.ss.vpn.ad;

import adconfig.AdPlacement;
import adconfig.InterstitialPlacement;
import adconfig.PreloadPlacement;

import app.ads.Ad;
import app.ads.AdLoadListener.LoadCallback;
import app.ads.AdLoader;
import app.ads.AdManager;
import app.ads.InterstitialAd;
import app.ads.NativeAdHolder;

import adunit.AdUnitRegistry;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.fragment.app.FragmentActivity;

import config.RemoteConfigManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScopeKt;

import app.vpn.core.LogKt;
import app.vpn.core.PrefStore;

public final class AdHelper {
    public static final AdHelper INSTANCE = new AdHelper();

    /**
     * The placement's own id wins when it is non-empty; only an absent or empty one reaches the
     * registry lookup.
     */
    public static final String resolveAdUnitId(AdHelper adHelper, String posId, AdPlacement placement) {
        String adUnitId = placement.getAdUnitId();
        if (adUnitId != null && adUnitId.length() > 0) {
            return adUnitId;
        }
        // Fall back to the id mapped for this position
        String mapped = AdUnitRegistry.findAdUnitId(posId);
        // The registry's sentinel becomes null, which callers turn into failure code -101.
        if ("no-found-ad".equals(mapped)) {
            return null;
        }
        return mapped;
    }

    public static final boolean isClickLimitReached(AdHelper adHelper) {
        // Comma-separated click times, newest first
        String clickTimes = PrefStore.getString("sp_ad_click_time", "");
        if (clickTimes.length() == 0) {
            return false;
        }
        // The -1 limit keeps trailing empty entries, so "t2,t1," counts as three clicks.
        List<String> parts = Arrays.asList(clickTimes.split(",", -1));
        long lastClickTime = 0;
        try {
            // An unparsable newest entry leaves 0, which the reset branch below handles.
            lastClickTime = Long.parseLong(parts.get(0));
        } catch (Exception unused) {
        }
        // When the newest click is not from today, the whole list is cleared and loading is
        // allowed. A list whose newest entry is from today is counted in full.
        if (lastClickTime == 0 || !DateUtils.isToday(lastClickTime)) {
            PrefStore.putString("sp_ad_click_time", "");
            return false;
        }
        int size = parts.size();
        // Used when the remote value is not set
        int maxClicks = 3;
        try {
            FirebaseRemoteConfigValue value = RemoteConfigManager.remoteConfig.getValue("cloud_max_ad_click_count");
            // Firebase reports source 0 when no default or remote value exists, so only a
            // configured value replaces the fallback.
            if (value.getSource() <= 0) {
                value = null;
            }
            if (value != null) {
                // A value that is not numeric throws and is caught, so the fallback of 3 stays.
                // With a cap of 3, the list "t3,t2,t1" gives size 3, and loading is refused.
                maxClicks = (int) value.asLong();
            }
        } catch (Exception unused2) {
        }
        if (size >= maxClicks) {
            return true;
        }
        return false;
    }

    public static final class InterstitialLoader {
        public static Object loadInterstitialAd(final Context context, final String posId, final InterstitialPlacement placement, Continuation<? super InterstitialAd> completion) {
            // Wrapping the intercepted completion lets the callback resume the caller.
            // initCancellability ties this wait to the caller's job.
            final CancellableContinuationImpl<InterstitialAd> cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
            cancellable.initCancellability();
            LoadCallback<InterstitialAd> callback = new LoadCallback<InterstitialAd>() {
                @Override
                public final void onAdLoaded(InterstitialAd ad) {
                    LogKt.logInfo("ad-w", posId + " load interstitial ad ok.");
                    // A cancelled wait is never resumed.
                    if (!cancellable.isCancelled()) {
                        cancellable.resumeWith(ad);
                    }
                }

                @Override
                public final void onAdLoadFailed(int code, String msg) {
                    LogKt.logInfo("ad-w", posId + " load interstitial ad error code:" + code + ", msg: " + msg + ".");
                    // Every failure, including refusals made here, resumes with null rather than
                    // an exception, so callers test the result for null.
                    if (!cancellable.isCancelled()) {
                        cancellable.resumeWith(null);
                    }
                }
            };
            LogKt.logError("ad-w", posId + " load interstitial ad");
            // Refusals call the callback synchronously, before getResult, so the call returns null
            // at once instead of suspending.
            if (!placement.isInterstitialEnabled()) {
                callback.onAdLoadFailed(-102, String.format("cloud off for PosId[%s].", posId));
            } else {
                AdHelper adHelper = AdHelper.INSTANCE;
                String adUnitId = resolveAdUnitId(adHelper, posId, placement);
                if (adUnitId == null) {
                    callback.onAdLoadFailed(-101, "ad unit id is invalid.");
                } else if (isClickLimitReached(adHelper)) {
                    LogKt.logError("ad-w", posId + " load interstitial ad but exceeded max clicks.");
                    callback.onAdLoadFailed(-103, "ad clicks is too frequent.");
                } else {
                    AdLoader<InterstitialAd> adLoader = AdManager.interstitialLoader.getValue();
                    adLoader.show(context.getApplicationContext(), adUnitId, placement.getCacheStrategy(), placement.isCacheable(), callback);
                }
            }
            // Returns the suspension marker while the loader is still working, or the value if the
            // callback already ran.
            return cancellable.getResult();
        }

        public static Object showInterstitialAd(FragmentActivity fragment, String posId, long timeoutMillis, Function0<Unit> action, Continuation<? super Unit> completion) {
            // coroutineScope keeps this call from returning until every coroutine the
            // load-and-show step starts has finished.
            return CoroutineScopeKt.coroutineScope((scope, continuation) -> new InterstitialLoadAndShow(posId, true, fragment, timeoutMillis, "", action).loadThenShowAd(scope, continuation), completion);
        }
    }

    public static final class NativePreloader {
        /**
         * Follows the same gate order as the interstitial path, without the click cap or a
         * coroutine. Every outcome goes to the caller's callback.
         */
        public static void preloadNativeAd(Context context, String posId, PreloadPlacement placement, LoadCallback callback) {
            if (!placement.isPreloadEnabled()) {
                callback.onAdLoadFailed(-102, String.format("cloud off for PosId[%s].", posId));
                return;
            }
            String adUnitId = AdHelper.resolveAdUnitId(AdHelper.INSTANCE, posId, placement);
            if (adUnitId == null) {
                callback.onAdLoadFailed(-101, "ad unit id is invalid.");
                return;
            }
            AdLoader<NativeAdHolder> adLoader = AdManager.nativeLoader.getValue();
            adLoader.show(context.getApplicationContext(), adUnitId, 3, true, callback);
        }
    }
}
