/*
 * Wraps a show callback so each loaded ad has shouldPreload set to the caller's cacheable flag
 * before it is forwarded to the delegate, if there is one.
 */
package ad.cache;

import app.ads.Ad;
import app.ads.AdLoadListener;
import app.ads.AdLoadListener.LoadCallback;

public final class CacheLoadCallback extends AdLoadListener.Delegating<Ad> {
    public final boolean cacheable;

    @Override
    public final void onAdLoaded(Ad ad) {
        ad.shouldPreload = cacheable;
        AdLoadListener<Ad> delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded(ad);
        }
    }

    public CacheLoadCallback(LoadCallback callback, boolean cacheable) {
        super(callback);
        this.cacheable = cacheable;
    }
}
