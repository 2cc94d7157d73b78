/*
 * Forwards native ad events to a NoOp listener. After completion, it preloads another native ad
 * for the same unit if the ad requests one.
 */
package app.ads;

import android.app.Activity;

public final class NativeLoadCallback extends AdEventListener.Delegating {
    public final NativeAdHolder ad;
    public final Activity activity;

    public NativeLoadCallback(AdEventListener.NoOp callback, NativeAdHolder ad, Activity activity) {
        super(callback);
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void onAdCompleted() {
        super.onAdCompleted();
        if (ad.shouldPreload) {
            var loader = AdManager.nativeLoader.getValue();
            // The application context keeps the preload from holding on to the activity.
            var context = activity.getApplication();
            loader.preload(context, ad.adUnitId);
        }
    }
}
