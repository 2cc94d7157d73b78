package com.melvalia.ss.vpn.ad;

import adconfig.AdPlacement;
import adconfig.InterstitialPlacement;
import adconfig.PreloadPlacement;

import adsdk.Ad;
import adsdk.AdLoader;
import adsdk.AdLoaders;
import adsdk.BaseAdLoader.LoadCallback;
import adsdk.InterstitialAd;

import adunit.AdUnitRegistry;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.fragment.app.s_2;

import ca.p_2;

import cloud.CloudConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.j;
import kotlinx.coroutines.k_2;

import u9.a_2;

import util.AppLog;
import app.vpn.core.PrefStore;

public final class AdHelper {
    public static final AdHelper INSTANCE = new AdHelper();

    /**
     * A non-empty id set on the placement wins over the registry lookup; the registry's
     * "no-found-ad" marker becomes null so callers can reject it.
     */
    public static final String resolveAdUnitId(AdHelper adHelper, String str, AdPlacement ad_model) {
        String adUnitId = ad_model.getAdUnitId();
        if (adUnitId != null && adUnitId.length() > 0) {
            return adUnitId;
        }
        // Fall back to the id mapped for this position
        String mapped = AdUnitRegistry.findAdUnitId(str);
        if ("no-found-ad".equals(mapped)) {
            return null;
        }
        return mapped;
    }

    public static final boolean isClickLimitReached(AdHelper adHelper) {
        // Comma-separated click times, newest first
        String string = PrefStore.getString("sp_ad_click_time", "");
        if (string.length() == 0) {
            return false;
        }
        // Only the first entry matters for the day check, since new clicks are prepended.
        List parts = p_2.Y(string, new String[]{","}, 0, 6);
        long lastClickTime = 0;
        try {
            lastClickTime = Long.parseLong((String) parts.get(0));
        } catch (Exception unused) {
        }
        // An unparsable or stale newest click means no click today, so the whole list is cleared
        // and counting restarts.
        if (lastClickTime == 0 || !DateUtils.isToday(lastClickTime)) {
            PrefStore.putString("sp_ad_click_time", "");
            return false;
        }
        // Every stored entry counts, because the list is reset whenever its newest entry is not
        // from today.
        int size = parts.size();
        // Used when the remote value is not set
        int maxClicks = 3;
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = CloudConfig.remoteConfig;
            FirebaseRemoteConfigValue value = firebaseRemoteConfig.getValue("cloud_max_ad_click_count");
            // A source of zero or below means the key has no value, so the default of 3 stays in
            // force.
            if (value.getSource() <= 0) {
                value = null;
            }
            if (value != null) {
                // A configured 0 makes the limit hit on the first stored click; any read failure
                // keeps the default.
                maxClicks = (int) value.asLong();
            }
        } catch (Exception unused2) {
        }
        // With the default, two clicks today still allow loading and the third blocks it.
        if (size >= maxClicks) {
            return true;
        }
        return false;
    }

    public static final class InterstitialLoader {
        /**
         * Suspends until the callback supplies the ad or null; every failure path resolves with
         * null rather than throwing.
         */
        public static Object loadInterstitialAd(final Context context, final String str, final InterstitialPlacement ad_model, n9.d_2 completion) {
            final k_2 cancellable = new k_2(1, a3.d_2.q(completion));
            // Must run before any callback fires, because the failure callbacks below can run
            // synchronously.
            cancellable.u();
            LoadCallback callback = new LoadCallback() {
                @Override
                public final void onAdLoaded(Ad ad) {
                    InterstitialAd interstitialAd = (InterstitialAd) ad;
                    AppLog.logInfo("ad-w", str + " load interstitial ad ok.");
                    j<InterstitialAd> continuation = cancellable;
                    // A cancelled caller is not resumed, so a late load result is dropped.
                    if (!continuation.isCancelled()) {
                        continuation.m(interstitialAd);
                    }
                }

                @Override
                public final void onAdFailed(int i, String msg) {
                    AppLog.logInfo("ad-w", str + " load interstitial ad error code:" + i + ", msg: " + msg + ".");
                    j<InterstitialAd> continuation = cancellable;
                    if (!continuation.isCancelled()) {
                        continuation.m(null);
                    }
                }
            };
            AppLog.logError("ad-w", str + " load interstitial ad");
            // Checks run in order: placement switch (-102), unit id (-101), then daily click limit
            // (-103).
            if (!ad_model.isInterstitialEnabled()) {
                String format = String.format("cloud off for PosId[%s].", Arrays.copyOf(new Object[]{str}, 1));
                callback.onAdFailed(-102, format);
            } else {
                AdHelper adHelper = AdHelper.INSTANCE;
                String resolveAdUnitId = resolveAdUnitId(adHelper, str, ad_model);
                String str2 = "ad clicks is too frequent.";
                if (resolveAdUnitId == null) {
                    callback.onAdFailed(-101, "ad unit id is invalid.");
                } else if (isClickLimitReached(adHelper)) {
                    AppLog.logError("ad-w", str + " load interstitial ad but exceeded max clicks.");
                    callback.onAdFailed(-103, str2);
                } else {
                    AdLoader adLoader = (AdLoader) AdLoaders.interstitialLoader.getValue();
                    Context applicationContext = context.getApplicationContext();
                    // The application context is passed so the loader does not hold on to the
                    // calling screen.
                    adLoader.load(applicationContext, resolveAdUnitId, ad_model.getLoadCount(), ad_model.isPreload(), callback);
                }
            }
            // Returns either the suspension marker or the value already supplied by a synchronous
            // failure.
            Object t = cancellable.t();
            return t;
        }

        public static Object showInterstitialAd(s_2 fragment, String posId, long timeoutMillis, a_2 action, n9.d_2 completion) {
            return a3.d_2.k(new InterstitialLoadAndShow(timeoutMillis, fragment, posId, "", null, action, true), completion);
        }
    }

    public static final class InterstitialPreloader {
        /**
         * Same checks as loading except the click limit, which preloading skips; failures are
         * reported through the caller's callback.
         */
        public static void preloadInterstitialAd(Context context, String str, PreloadPlacement placement, LoadCallback callback) {
            if (!placement.isPreloadEnabled()) {
                String format = String.format("cloud off for PosId[%s].", Arrays.copyOf(new Object[]{str}, 1));
                callback.onAdFailed(-102, format);
                return;
            }
            String resolveAdUnitId = AdHelper.resolveAdUnitId(AdHelper.INSTANCE, str, placement);
            if (resolveAdUnitId == null) {
                callback.onAdFailed(-101, "ad unit id is invalid.");
                return;
            }
            AdLoader adLoader = (AdLoader) AdLoaders.preloader.getValue();
            Context applicationContext = context.getApplicationContext();
            // Preloading always requests 3 ads with preload on, ignoring any count on the
            // placement.
            adLoader.load(applicationContext, resolveAdUnitId, 3, true, callback);
        }
    }
}
