/*
 * Base for loaders that serve ads either from the shared AdStore or by fetching them through an
 * AdLoaderSource. preload fetches in the background and stores the result while the cache holds
 * fewer than five ads for the ID. show chooses between cache and network by strategy, and posts
 * cache hits and cache misses to the main thread through handler. Subclasses supply fetchAd, which
 * picks the adapter call, and isAdType, which rejects cached ads of the wrong type. Both entry
 * points stop while AdManager.isShowing is set and need AdManager.initialized to be at least 1.
 */
package ad.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import logging.AdLogger;

import app.ads.Ad;
import app.ads.AdLoadListener;
import app.ads.AdLoadListener.LoadCallback;
import app.ads.AdLoader;
import app.ads.AdManager;
import app.ads.AdStore;

import ads.admob.AdmobAdLoader;

public abstract class BaseAdLoader<T extends Ad> implements AdLoader<T> {
    public final AdLoaderSource adapter;
    public final AdStore cachePool;
    /**
     * Bound to the main looper in the constructor, so callbacks posted through it run on the main
     * thread.
     */
    public final Handler handler;

    @Override
    public final void preload(Context context, final String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        if (AdManager.isDisabled) {
            AdLogger.d("Preload ad for ".concat(adUnitId));
        }
        // While AdManager.isShowing is set, preload only logs and returns, and it reports nothing
        // to anyone.
        if (AdManager.isShowing) {
            AdLogger.d("Preload ad for " + adUnitId + ", but ad is suppressed.");
            return;
        }
        if (AdManager.initialized.get() >= 1) {
            // Uses the same limit of five as PoolQueue. count also drops expired ads at the head
            // first, so a pool that looked full can free up room here.
            if (cachePool.count(adUnitId) >= 5) {
                if (AdManager.isDisabled) {
                    AdLogger.d("Preload ad for " + adUnitId + ", but cache pool is full.");
                }
            } else {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                fetchAd(applicationContext, adUnitId, new AdLoadListener<T>() {
                    @Override
                    public final void onAdLoaded(T ad) {
                        // A preloaded ad is flagged shouldPreload and stored instead of being
                        // delivered. A failed preload is dropped without any report.
                        ad.shouldPreload = true;
                        cachePool.put(adUnitId, ad);
                    }

                    @Override
                    public final void onAdLoadFailed(int code, String msg) {
                    }
                });
            }
        } else {
            AdLogger.d("Preload ad for " + adUnitId + ", but no SDK init..");
        }
    }

    @Override
    public final void show(Context context, String adUnitId, int strategy, boolean cacheable, LoadCallback callback) {
        if (AdManager.isShowing) {
            AdLogger.d("Load ad for " + adUnitId + ", but ad is suppressed.");
            // This failure is delivered on the calling thread, unlike cache results, which are
            // posted to handler.
            callback.onAdLoadFailed(-1002, "Suppress ad.");
            return;
        }
        // strategyName is used only for the log line. Strategy 1 is ignore_cache, 2 is only_cache
        // and 3 is with_cache.
        final String strategyName;
        if (AdManager.initialized.get() >= 1) {
            if (AdManager.isDisabled) {
                if (strategy != 1) {
                    if (strategy != 2) {
                        if (strategy != 3) {
                            strategyName = "";
                        } else {
                            strategyName = "with_cache";
                        }
                    } else {
                        strategyName = "only_cache";
                    }
                } else {
                    strategyName = "ignore_cache";
                }
            } else {
                strategyName = "";
            }
            AdLogger.d("Load ad with cache strategy[" + strategyName + "], cacheable:" + cacheable);
            // Only only_cache and with_cache read the cache. ignore_cache and any unknown strategy
            // value skip straight to the network fetch.
            if (strategy == 2 || strategy == 3) {
                Ad ad = cachePool.get(adUnitId);
                Handler handler = this.handler;
                if (ad != null) {
                    // get has already removed this ad from the pool, so an ad of the wrong type is
                    // dropped. The code then falls through to a fetch for with_cache, or to the
                    // "No cache." failure for only_cache.
                    if (!isAdType(ad)) {
                        if (AdManager.isDisabled) {
                            AdLogger.d("Load ad[" + adUnitId + "] from cache, but the ad type is wrong.");
                        }
                    } else {
                        if (AdManager.isDisabled) {
                            AdLogger.d("Load ad[" + adUnitId + "] hit cache.");
                        }
                        // A cache hit is delivered through handler, and the method returns without
                        // refilling the pool.
                        handler.post(new CallbackRunnable(callback, ad));
                        return;
                    }
                } else if (AdManager.isDisabled) {
                    AdLogger.d("no cache for ad[" + adUnitId + "]");
                }
                // only_cache with no usable ad posts a "No cache." failure instead of fetching. When
                // cacheable, it also starts a preload to refill the pool.
                if (strategy == 2) {
                    handler.post(() -> callback.onAdLoadFailed(-1001, "No cache."));
                    if (cacheable) {
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                        preload(applicationContext, adUnitId);
                    }
                    return;
                }
            }
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            // Fetches from the network for ignore_cache, for with_cache after a miss, and for
            // unknown strategies. CacheLoadCallback sets the ad's shouldPreload to cacheable
            // before forwarding it. The double cast lets it stand in for AdLoadListener<T>.
            fetchAd(applicationContext, adUnitId, (AdLoadListener<T>) (AdLoadListener) new CacheLoadCallback(callback, cacheable));
            return;
        }
        // When SDK init has not happened, -1004 is reported on the calling thread.
        callback.onAdLoadFailed(-1004, "No SDK init.");
    }

    @Override
    public final boolean isReady(String adUnitId) {
        // Counts as ready when at least one unexpired ad is queued. Because count discards expired
        // ads at the head, this check can shrink the cache.
        return cachePool.count(adUnitId) > 0;
    }

    public abstract void fetchAd(Context context, String adUnitId, AdLoadListener<T> callback);
    public abstract boolean isAdType(Ad ad);

    public BaseAdLoader(AdCachePool cachePool, AdmobAdLoader adapter) {
        Intrinsics.checkNotNullParameter(cachePool, "cachePool");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.cachePool = cachePool;
        this.adapter = adapter;
        handler = new Handler(Looper.getMainLooper());
    }
}
