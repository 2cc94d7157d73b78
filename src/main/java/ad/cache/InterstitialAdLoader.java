/*
 * Interstitial specialization of BaseAdLoader. fetchAd sends loads through the adapter's
 * loadInterstitial, and isAdType decides which cached ads count as a hit in show. An ad from the
 * cache that fails isAdType has already been removed from the pool.
 */
package ad.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.Ad;
import app.ads.AdLoadListener;
import app.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import ads.admob.AdmobAdLoader;

/**
 * AdLoader 的插屏广告实现类
 */
public final class InterstitialAdLoader extends BaseAdLoader<InterstitialAd> {
    public InterstitialAdLoader(@NonNull AdCachePool cachePool, @NonNull AdmobAdLoader adapter) {
        super(cachePool, adapter);
        // These repeat the null checks that the BaseAdLoader constructor has already made.
        Intrinsics.checkNotNullParameter(cachePool, "cachePool");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    @Override
    public final void fetchAd(
            @NonNull Context context,
            @NonNull String adUnitId,
            @NonNull AdLoadListener<InterstitialAd> callback) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        this.adapter.loadInterstitial(context, adUnitId, callback);
    }

    @Override
    public final boolean isAdType(@NonNull Ad ad) {
        // isAssignableFrom on the runtime class accepts InterstitialAd and any subclass, the same
        // result as an instanceof test.
        return InterstitialAd.class.isAssignableFrom(ad.getClass());
    }
}
