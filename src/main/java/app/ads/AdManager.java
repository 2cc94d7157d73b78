/*
 * Holds process-wide ad state: the disabled and showing flags, the shared cache of named pools,
 * the AdMob source, and interstitial and native loaders built lazily. select switches the cache's
 * active pool and creates the pool on first use. initialize starts the ads SDK once.
 */
package app.ads;

import android.content.Context;

import app.log.InitCallbackHolder;

import com.google.android.gms.ads.MobileAds;

import kotlin.Lazy;
import kotlin.LazyKt;

import ad.cache.AdCachePool;

import ads.admob.AdmobAdLoader;
import ads.admob.AdmobInitListener;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdManager {
    public static boolean isDisabled;
    public static boolean isShowing;

    public final static AdCachePool cache = new AdCachePool();

    public static final AdmobAdLoader source = AdmobAdLoader.instance;
    // loaders are created on first use
    public final static Lazy<AdLoader<InterstitialAd>> interstitialLoader = LazyKt.lazy(InterstitialLoaderFactory.INSTANCE);
    public final static Lazy<AdLoader<NativeAdHolder>> nativeLoader = LazyKt.lazy(NativeLoaderFactory.INSTANCE);
    public static final AtomicInteger initialized = new AtomicInteger(0);

    public static void select(String name) {
        var c = AdManager.cache;
        // The name check runs outside the lock, so selecting the pool that is already active skips
        // locking. The pool map and the active fields change only under the cache lock.
        if (!Objects.equals(c.activePoolName, name)) {
            synchronized (c.lock) {
                var p = c.pools.get(name);
                if (p == null) {
                    p = new AdCachePool.PoolQueue(name, c.lock);
                    c.pools.put(name, p);
                }
                c.activePool = p;
                c.activePoolName = name;
            }
        }
    }

    public static void initialize(Context context) {
        isDisabled = false;
        isShowing = false;
        // The flags reset on every call, but compareAndSet from 0 to 1 lets only the first call
        // start the SDK.
        if (initialized.compareAndSet(0, 1)) {
            var listener = new InitCallbackHolder();
            MobileAds.initialize(context.getApplicationContext(), new AdmobInitListener(listener));
        }
    }
}
