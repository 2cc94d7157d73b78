/*
 * Native-ad specialization of BaseAdLoader, typed on NativeAdHolder. isAdType is the filter show
 * applies to cached ads: an ad that fails it is dropped, and show either fetches a new one or
 * reports "No cache.", depending on the strategy.
 */
package ad.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.Ad;
import app.ads.AdLoadListener;
import app.ads.NativeAdHolder;

import kotlin.jvm.internal.Intrinsics;

import ads.admob.AdmobAdLoader;

/**
 * AdLoader 的原生广告实现类
 */
public final class NativeAdLoader extends BaseAdLoader<NativeAdHolder> {
    public NativeAdLoader(AdCachePool cachePool, AdmobAdLoader adapter) {
        super(cachePool, adapter);
        // These repeat the null checks that the BaseAdLoader constructor has already made.
        Intrinsics.checkNotNullParameter(cachePool, "cachePool");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }

    /**
     * Native loads go through the adapter's loadNative, and results are typed as
     * NativeAdHolder.
     */
    @Override
    public final void fetchAd(@NonNull Context context, @NonNull String adUnitId, @NonNull AdLoadListener<NativeAdHolder> callback) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        this.adapter.loadNative(context, adUnitId, callback);
    }

    @Override
    public final boolean isAdType(@NonNull Ad ad) {
        // Accepts NativeAdHolder and any subclass of it, judged by the ad's runtime class.
        return NativeAdHolder.class.isAssignableFrom(ad.getClass());
    }
}
