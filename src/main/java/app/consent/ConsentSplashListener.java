package app.consent;

import android.app.Activity;

import com.melvalia.ss.vpn.SplashActivity;

import app.consentapi.ConsentInfoListener;

import splash.SplashConsentCallback;

import u9.l_2;

/**
 * Consent info listener bound to the splash screen.
 */
public final class ConsentSplashListener implements ConsentInfoListener {
    /**
     * Holds the splash activity, tracker, helper and callback passed at construction. All are
     * final and none is null-checked here.
     */
    public final ConsentHelper helper;
    public final Activity activity;
    public final ConsentTracker tracker;
    public final l_2 callback;

    public ConsentSplashListener(
            SplashActivity activity,
            ConsentTracker tracker,
            ConsentHelper helper,
            SplashConsentCallback callback
    ) {
        this.helper = helper;
        this.activity = activity;
        this.tracker = tracker;
        this.callback = callback;
    }
}
