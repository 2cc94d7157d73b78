/*
 * Forwards interstitial events to a NoOp listener. Once the ad completes, it preloads a
 * replacement for the same unit if the ad asks for one.
 */
package app.ads;

import android.app.Activity;

import androidx.activity.ComponentActivity;


public final class AdShowCallback extends AdEventListener.Delegating {
    public final InterstitialAd ad;
    public final Activity activity;

    public AdShowCallback(AdEventListener.NoOp callback, InterstitialAd ad, ComponentActivity activity) {
        super(callback);
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void onAdCompleted() {
        super.onAdCompleted();
        if (ad.shouldPreload) {
            var loader = AdManager.interstitialLoader.getValue();
            // The application context outlives the activity the ad was shown on.
            var context = activity.getApplication();
            loader.preload(context, ad.adUnitId);
        }
    }
}
