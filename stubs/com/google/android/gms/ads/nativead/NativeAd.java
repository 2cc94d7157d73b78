/* Stand-in for Google Mobile Ads: a native ad whose texts come from its unit id. */
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

/**
 * The headline and body are built from the unit id, and the icon and 4.0 star rating are fixed,
 * while real ads carry served content.
 */
public class NativeAd {
    final AdListener listener;
    private final String adUnitId;

    public NativeAd(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public String getHeadline() {
        return "Ad " + adUnitId;
    }

    public String getBody() {
        return "Sponsored content for " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image() {
            public Drawable getDrawable() {
                return new ColorDrawable(Color.rgb(255, 152, 0));
            }
        };
    }

    public Double getStarRating() {
        return 4.0;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
