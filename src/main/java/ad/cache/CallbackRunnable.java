/*
 * Posted to the main-thread handler on a cache hit; run checks that the callback and ad are
 * non-null and then hands the ad to onAdLoaded.
 */
package ad.cache;

import app.ads.Ad;
import app.ads.AdLoadListener;
import app.ads.AdLoadListener.LoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    public final AdLoadListener callback;
    public final Ad ad;

    public CallbackRunnable(LoadCallback callback, Ad ad) {
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void run()
    {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(ad, "$it");
        callback.onAdLoaded(ad);
    }
}
