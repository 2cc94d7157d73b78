/*
 * Loads native and interstitial ads through the Google Mobile Ads SDK and wraps each result in the
 * app's own ad types, reporting success or failure to an AdLoadListener. For native ads,
 * loadNative gives one AdRef to two listeners. NativeAdLoadedListener fills it with the wrapper's
 * delegate once an ad arrives, and NativeAdListener reads it to forward interaction events, so
 * events that fire before it is filled are dropped. NativeAdWrapper.createView later builds the
 * NativeAdView from a binder-supplied layout and stores the callback that the delegate forwards
 * to. Interstitials load through InterstitialAd.load, and InterstitialAdWrapper.show attaches a
 * FullScreenCallbackAdapter before showing.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.tatavpn.android.ttword.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import util.AdRef;

import app.ads.AdEventListener;
import app.ads.AdLoadListener;
import app.ads.AdManager;
import app.ads.AdNetwork;
import app.ads.AdShowCallback;
import app.ads.NativeAdHolder;
import app.ads.NativeLoadCallback;

import ad.cache.AdLoaderSource;

import app.ads.view.NativeAdViewBinder;

import logging.AdLogger;

public final class AdmobAdLoader implements AdLoaderSource {
    /**
     * Single shared loader; the class keeps no instance state, so one instance can serve every
     * load.
     */
    public static final AdmobAdLoader instance = new AdmobAdLoader();

    /**
     * SDK lifecycle listener for one native load. It reports load failures to callback and
     * forwards interaction events to whatever AdEventListener the AdRef holds when the event
     * fires; the ref stays empty until NativeAdLoadedListener sets it, and events arriving before
     * then are ignored.
     */
    public static final class NativeAdListener extends AdListener {
        public final AdLoadListener<NativeAdHolder> callback;
        public final AdRef<AdEventListener> adCallback;

        public NativeAdListener(AdLoadListener<NativeAdHolder> callback, AdRef<AdEventListener> adCallback) {
            super();
            this.callback = callback;
            this.adCallback = adCallback;
        }

        @Override
        public final void onAdOpened() {
        }

        @Override
        public final void onAdClicked() {
            AdEventListener listener = adCallback.value;
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public final void onAdClosed() {
            AdEventListener listener = adCallback.value;
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public final void onAdSwipeGestureClicked() {
        }

        @Override
        public final void onAdImpression() {
            AdEventListener listener = adCallback.value;
            if (listener != null) {
                listener.onAdCompleted();
            }
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // The SDK's error code and message pass through unchanged; no retry is attempted here.
            int code = loadAdError.getCode();
            String message = loadAdError.getMessage();
            callback.onAdLoadFailed(code, message);
        }
    }

    /**
     * Holds one loaded native ad in realAd, plus the show listener that createView stores. The
     * delegate is built once per wrapper and reads listener only when an event fires, so it can be
     * handed out before any view exists.
     */
    public static final class NativeAdWrapper extends NativeAdHolder {
        public final NativeCallbackDelegate delegate;
        /**
         * Null until createView succeeds; until then the delegate drops every event.
         */
        public AdEventListener listener;

        public NativeAdWrapper(int advertiser, String adUnitId, Object realAd) {
            super(advertiser, adUnitId, realAd);
            this.delegate = new NativeCallbackDelegate(this);
        }

        // Returns null and reports a failure when the ad is no NativeAd or the binder yields no layout.
        @Override
        public final NativeAdView createView(Activity activity, NativeAdViewBinder binder, NativeLoadCallback callback) {
            Object obj = this.realAd;
            NativeAd realNativeAd = obj instanceof NativeAd ? (NativeAd) obj : null;
            if (realNativeAd != null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View root = binder.createView(inflater);
                if (root != null) {
                    // The callback is stored only once a layout exists, so from here on the
                    // delegate forwards events to it.
                    this.listener = callback;
                    // The binder's hook runs on the inflated root before that root is wrapped in
                    // the NativeAdView.
                    binder.onViewCreated(root);
                    Context context = root.getContext();
                    NativeAdView nativeAdView = new NativeAdView(context);
                    // Full width, height wrapping the content.
                    nativeAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The binder's root becomes the NativeAdView's child, so every asset id looked
                    // up below is searched inside the ad view.
                    nativeAdView.addView(root);
                    // The MediaView is optional: it is created and registered only when the layout
                    // has an ad_media_container.
                    ViewGroup mediaAdContainer = root.findViewById(R.id.ad_media_container);
                    if (mediaAdContainer != null) {
                        MediaView mediaView = new MediaView(context);
                        mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        mediaView.setId(R.id.ad_media);
                        mediaAdContainer.addView(mediaView);
                        nativeAdView.setMediaView(mediaView);
                    }
                    // Asset views are found by fixed ids; an id missing from the layout leaves
                    // that asset null, and the null checks below skip it.
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                    nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                    // The layout must contain ad_headline as a TextView, because the headline,
                    // unlike the other assets, gets no null or type check.
                    Object headlineView = nativeAdView.getHeadlineView();
                    ((TextView) headlineView).setText(realNativeAd.getHeadline());
                    // Each optional asset is shown and filled when the ad supplies a value and
                    // hidden otherwise. Visibility is set in both branches, so the view's state
                    // follows the ad rather than the layout's default.
                    if (realNativeAd.getBody() == null) {
                        View bodyView = nativeAdView.getBodyView();
                        if (bodyView != null) {
                            // The body keeps its space in the layout when the ad has no body text.
                            bodyView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        View bodyView2 = nativeAdView.getBodyView();
                        if (bodyView2 != null) {
                            bodyView2.setVisibility(View.VISIBLE);
                        }
                        View bodyView3 = nativeAdView.getBodyView();
                        TextView bodyTextView = bodyView3 instanceof TextView ? (TextView) bodyView3 : null;
                        if (bodyTextView != null) {
                            bodyTextView.setText(realNativeAd.getBody());
                        }
                    }
                    // A missing call to action hides the button with INVISIBLE, which keeps its
                    // space in the layout.
                    if (realNativeAd.getCallToAction() == null) {
                        View callToActionView = nativeAdView.getCallToActionView();
                        if (callToActionView != null) {
                            callToActionView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        View callToActionView2 = nativeAdView.getCallToActionView();
                        if (callToActionView2 != null) {
                            callToActionView2.setVisibility(View.VISIBLE);
                        }
                        View callToActionView3 = nativeAdView.getCallToActionView();
                        Button button = callToActionView3 instanceof Button ? (Button) callToActionView3 : null;
                        if (button != null) {
                            button.setText(realNativeAd.getCallToAction());
                        }
                    }
                    NativeAd.Image icon = realNativeAd.getIcon();
                    if (icon == null) {
                        View iconView = nativeAdView.getIconView();
                        if (iconView != null) {
                            // The icon slot takes no space when the ad has no icon.
                            iconView.setVisibility(View.GONE);
                        }
                    } else {
                        View iconView2 = nativeAdView.getIconView();
                        if (iconView2 != null) {
                            // The icon drawable is set as the view's background, so any View type
                            // works for ad_app_icon.
                            iconView2.setBackground(icon.getDrawable());
                        }
                        View iconView3 = nativeAdView.getIconView();
                        if (iconView3 != null) {
                            iconView3.setVisibility(View.VISIBLE);
                        }
                    }
                    // Star ratings below 3 are hidden.
                    if (realNativeAd.getStarRating() == null) {
                        View starRatingView = nativeAdView.getStarRatingView();
                        if (starRatingView != null) {
                            starRatingView.setVisibility(View.GONE);
                        }
                    } else {
                        // For example, a rating of 4.5 is shown as 4.5 stars, 2.9 hides the view,
                        // and exactly 3.0 is shown because the test is a strict less-than.
                        Double starRating = realNativeAd.getStarRating();
                        if (starRating.doubleValue() < 3.0d) {
                            View starRatingView2 = nativeAdView.getStarRatingView();
                            if (starRatingView2 != null) {
                                starRatingView2.setVisibility(View.GONE);
                            }
                        } else {
                            View starRatingView3 = nativeAdView.getStarRatingView();
                            RatingBar ratingBar = starRatingView3 instanceof RatingBar ? (RatingBar) starRatingView3 : null;
                            if (ratingBar != null) {
                                Double starRating2 = realNativeAd.getStarRating();
                                ratingBar.setRating((float) starRating2.doubleValue());
                            }
                            View starRatingView4 = nativeAdView.getStarRatingView();
                            if (starRatingView4 != null) {
                                starRatingView4.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if (nativeAdView.getMediaView() != null) {
                        MediaView mediaView2 = nativeAdView.getMediaView();
                        // FIT_CENTER scales the media to fit inside the container without
                        // cropping.
                        mediaView2.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    // The ad is attached last, after every asset view is registered and filled.
                    nativeAdView.setNativeAd(realNativeAd);
                    return nativeAdView;
                }
            }
            // The failure names realAd's runtime class and the expected NativeAd class, with code
            // -1000.
            String from = obj.getClass().getName();
            String to = NativeAd.class.getName();
            callback.onAdFailed(-1000, from + " can't cast to " + to + " for showing.");
            return null;
        }
    }

    /**
     * Adapts SDK interstitial load results to the app's listener. On success it wraps the SDK ad
     * with its advertiser code from AdNetwork.ADMOB and its ad unit id.
     */
    public static final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final AdLoadListener<app.ads.InterstitialAd> callback;

        public InterstitialLoadCallback(AdLoadListener<app.ads.InterstitialAd> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            int code = loadAdError.getCode();
            String message = loadAdError.getMessage();
            callback.onAdLoadFailed(code, message);
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            int advertiser = AdNetwork.ADMOB.advertiserOf(interstitialAd);
            String adId = interstitialAd.getAdUnitId();
            callback.onAdLoaded(new InterstitialAdWrapper(advertiser, adId, interstitialAd));
        }
    }

    public static final class InterstitialAdWrapper extends app.ads.InterstitialAd {
        public InterstitialAdWrapper(int advertiser, String adUnitId, Object realAd) {
            super(advertiser, adUnitId, realAd);
        }

        /**
         * A realAd that is not an SDK InterstitialAd is reported with code -1000 and nothing is
         * shown.
         */
        @Override
        public final void show(ComponentActivity activity, AdShowCallback callback) {
            InterstitialAd realInterstitialAd;
            Object obj = this.realAd;
            if (obj instanceof InterstitialAd) {
                realInterstitialAd = (InterstitialAd) obj;
            } else {
                realInterstitialAd = null;
            }
            if (realInterstitialAd == null) {
                String from = obj.getClass().getName();
                String to = InterstitialAd.class.getName();
                callback.onAdFailed(-1000, from + " can't cast to " + to + " for showing.");
                return;
            }
            // The callback is attached before show so that events raised during showing reach it.
            FullScreenContentCallback adCallback = new FullScreenCallbackAdapter(callback);
            realInterstitialAd.setFullScreenContentCallback(adCallback);
            realInterstitialAd.show(activity);
        }
    }

    /**
     * Each call builds a fresh AdLoader and a fresh AdRef, so interaction events from one load
     * never reach another load's wrapper.
     */
    @Override
    public final void loadNative(Context context, String adUnitId, AdLoadListener<NativeAdHolder> callback) {
        if (AdManager.isDisabled) {
            AdLogger.d("[Admob] load native ad for " + adUnitId);
        }
        // Starts empty. It is shared by the loaded listener, which writes it, and the ad listener,
        // which reads it.
        AdRef<AdEventListener> adCallback4Interaction = new AdRef<>();
        AdLoader admobAdLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(new NativeAdLoadedListener(adUnitId, callback, adCallback4Interaction)).withAdListener(new NativeAdListener(callback, adCallback4Interaction)).build();
        // A default request with no extras or targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdLoader.loadAd(adRequest);
    }

    @Override
    public final void loadInterstitial(Context context, String adUnitId, AdLoadListener<app.ads.InterstitialAd> callback) {
        if (AdManager.isDisabled) {
            AdLogger.d("[Admob] load interstitial ad for " + adUnitId);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives asynchronously through InterstitialLoadCallback, which calls either
        // onAdLoaded or onAdLoadFailed on callback.
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialLoadCallback(callback));
    }
}
