/*
 * Handles a successful native load. It wraps the SDK NativeAd with its advertiser code and ad unit
 * id, publishes the wrapper's delegate into the AdRef shared with NativeAdListener, and then
 * reports the wrapper to the load listener.
 */
package ads.admob;

import com.google.android.gms.ads.nativead.NativeAd;
import util.AdRef;

import app.ads.AdEventListener;
import app.ads.AdLoadListener;
import app.ads.AdManager;
import app.ads.AdNetwork;
import app.ads.NativeAdHolder;

import logging.AdLogger;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final String adUnitId;
    public final AdLoadListener<NativeAdHolder> callback;
    public final AdRef<AdEventListener> adCallback;

    public NativeAdLoadedListener(String adUnitId, AdLoadListener<NativeAdHolder> callback, AdRef<AdEventListener> adCallback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.adCallback = adCallback;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd admobNativeAd) {
        if (AdManager.isDisabled) {
            AdLogger.d("[Admob] load native ad for " + adUnitId + ": ok");
        }
        AdmobAdLoader.NativeAdWrapper wrapper = new AdmobAdLoader.NativeAdWrapper(AdNetwork.ADMOB.advertiserOf(admobNativeAd), adUnitId, admobNativeAd);
        // The ref is filled before onAdLoaded, so interaction events arriving after the caller
        // receives the ad reach this wrapper's delegate.
        adCallback.value = wrapper.delegate;
        callback.onAdLoaded(wrapper);
    }
}
