package ad.cache;

import app.ads.Ad;
import app.ads.AdLoadListener;
import app.ads.AdLoadListener.LoadCallback;

import checks.ArgChecks;

/**
 * Delivers a cached ad to the listener when run. Both fields are checked for null at run time, not
 * at construction.
 */
public final class CallbackRunnable implements Runnable {
    public final AdLoadListener callback;
    public final Ad ad;

    public CallbackRunnable(LoadCallback loadcallback, Ad ad) {
        callback = loadcallback;
        this.ad = ad;
    }

    @Override
    public final void run()
    {
        AdLoadListener adloadcallback = callback;
        ArgChecks.checkNotNullParameter(adloadcallback, "$callback");
        Ad ad = this.ad;
        ArgChecks.checkNotNullParameter(ad, "$it");
        adloadcallback.onAdLoaded(ad);
    }
}
