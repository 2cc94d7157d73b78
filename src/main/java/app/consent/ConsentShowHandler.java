package app.consent;

import app.vpn.core.LogKt;

import android.app.Activity;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import app.consentapi.ConsentDialog;
import app.consentapi.ConsentError;
import app.ui.ConsentResultLambda;

import u9.l_2;

/**
 * Dismiss listener for a reused consent form. Whether or not showing failed, it loads a fresh form
 * through the helper.
 */
public final class ConsentShowHandler implements ConsentDialog.DismissListener {
    public final ConsentHelper helper;
    public final Activity activity;
    public final ConsentTracker tracker;
    public final l_2 callback;

    public ConsentShowHandler(
            MainActivity activity,
            ConsentTracker tracker,
            ConsentHelper helper,
            ConsentResultLambda callback
    ) {
        this.helper = helper;
        this.activity = activity;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void onDismissed(ConsentError error) {
        ConsentHelper helper = this.helper;

        Activity activity = this.activity;

        ConsentTracker tracker = this.tracker;

        // A null error is a normal dismissal and is not logged.
        if (error != null) {
            LogKt.logInfo("GDPR-Helper", "reuseExistingConsentForm show error: " + error.message);
        }

        helper.loadForm(activity, tracker, callback);
    }
}
