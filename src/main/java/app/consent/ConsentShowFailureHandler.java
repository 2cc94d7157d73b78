/*
 * Runs whenever a shown consent form is dismissed, whether the user closed it or showing it
 * failed. It logs the error message if there is one, then asks the helper to load the form again
 * with the same activity, tracker and callback. The consent decision is therefore made again after
 * every dismissal.
 */
package app.consent;

import app.vpn.core.LogKt;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentShowFailureHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentHelper helper;
    public final Activity activity;
    public final ConsentTracker tracker;
    public final Function1<? super Boolean, Unit> callback;

    public ConsentShowFailureHandler(
            Activity activity,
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
    public final void onConsentFormDismissed(FormError error) {
        // A null error means the form closed without an error, so the first log line reads "no
        // error message" and the second is skipped.
        String errorMsg = error != null ? error.getMessage() : null;
        LogKt.logInfo("GDPR-Helper", "show form error: "
                + (errorMsg == null ? "no error message" : errorMsg));

        if (error != null) {
            LogKt.logInfo("GDPR-Helper", "ConsentForm show error: " + error.getMessage());
        }

        helper.loadForm(activity, tracker, callback);
    }
}
