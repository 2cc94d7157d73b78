package app.consent;

import app.vpn.core.LogKt;

import android.app.Activity;

import app.consentapi.ConsentDialog;
import app.consentapi.ConsentError;

import u9.l_2;

/**
 * Dismiss listener for a freshly shown form. After any dismissal it loads a new form.
 */
public final class ConsentShowFailureHandler implements ConsentDialog.DismissListener {
    public final ConsentHelper helper;
    public final Activity activity;
    public final ConsentTracker tracker;
    public final l_2 callback;

    public ConsentShowFailureHandler(
            Activity activity,
            ConsentTracker tracker,
            ConsentHelper helper,
            l_2 callback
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

        // A null error logs "no error message". A non-null one is logged twice, once per message.
        String errorMsg = error != null ? error.message : null;
        LogKt.logInfo("GDPR-Helper", "show form error: "
                + (errorMsg == null ? "no error message" : errorMsg));

        if (error != null) {
            LogKt.logInfo("GDPR-Helper", "ConsentForm show error: " + error.message);
        }

        // Reloading happens after a successful dismissal too, not only after an error.
        helper.loadForm(activity, tracker, callback);
    }
}
