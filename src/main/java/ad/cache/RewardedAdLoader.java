package ad.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.Ad;
import app.ads.AdLoadListener;
import app.ads.NativeAdHolder;

import checks.ArgChecks;

import ads.admob.AdmobAdLoader;

/**
 * AdLoader 的激励广告实现类
 */
public final class RewardedAdLoader extends AdLoader2<NativeAdHolder> {
    public RewardedAdLoader(AdCachePool cachePool, AdmobAdLoader adapter) {
        super(cachePool, adapter);
        ArgChecks.checkNotNullParameter(cachePool, "cachePool");
        ArgChecks.checkNotNullParameter(adapter, "adapter");
    }

    /**
     * Rewarded loads go through the adapter's loadRewarded, and results are typed as
     * NativeAdHolder.
     */
    @Override
    public final void fetchAd(@NonNull Context context, @NonNull String adUnitId, @NonNull AdLoadListener<NativeAdHolder> callback) {
        ArgChecks.checkNotNullParameter(adUnitId, "adUnitId");
        this.adapter.loadRewarded(context, adUnitId, callback);
    }

    @Override
    public final boolean isAdType(@NonNull Ad ad) {
        // Subclasses of NativeAdHolder also pass, so show() can serve them from the cache.
        return NativeAdHolder.class.isAssignableFrom(ad.getClass());
    }
}
