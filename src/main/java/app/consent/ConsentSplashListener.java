/*
 * Consent-info success listener bound to the splash screen. When the update succeeds, it passes
 * itself, carrying the helper, activity, tracker and callback, to a ConsentRequestTask and runs
 * that task at once.
 */
package app.consent;

import android.app.Activity;

import com.melvalia.ss.vpn.SplashActivity;

import app.consent2.ConsentRequestTask;

import com.google.android.ump.ConsentInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Consent info listener bound to the splash screen.
 */
public final class ConsentSplashListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentHelper helper;
    public final Activity activity;
    public final ConsentTracker tracker;
    public final Function1<? super Boolean, Unit> callback;

    public ConsentSplashListener(
            SplashActivity activity,
            ConsentTracker tracker,
            ConsentHelper helper,
            Function1<? super Boolean, Unit> callback
    ) {
        this.helper = helper;
        this.activity = activity;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // run() is called directly rather than posted, so the task runs synchronously inside the
        // update-success callback.
        new ConsentRequestTask(this).run();
    }
}
