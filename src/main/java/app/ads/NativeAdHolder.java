/*
 * A native ad that a subclass renders into a view. show routes its events through a
 * NativeLoadCallback and returns that view.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import app.ads.view.NativeAdViewBinder;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdHolder extends Ad {
    public NativeAdHolder(int adProviderType, String adUnitId, Object realAd) {
        super(adProviderType, adUnitId, realAd);
    }

    public final View show(Activity activity, NativeAdViewBinder viewBinder, AdEventListener.NoOp listener) {
        var callback = new NativeLoadCallback(listener, this, activity);
        var adView = createView(activity, viewBinder, callback);
        // The ad is marked shown once the view is built, so isExpired reports true from then on.
        isShown = true;
        return adView;
    }

    abstract public NativeAdView createView(Activity activity, NativeAdViewBinder viewBinder, NativeLoadCallback callback);
}
