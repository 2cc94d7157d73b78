/*
 * Handles dismissal the same way but is bound to a MainActivity. When the form closes, any error
 * is logged under a reuse label, then helper.loadForm is called again with the stored activity,
 * tracker and callback.
 */
package app.consent;

import app.vpn.core.LogKt;

import android.app.Activity;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentShowHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentHelper helper;
    public final Activity activity;
    public final ConsentTracker tracker;
    public final Function1<? super Boolean, Unit> callback;

    /**
     * Only a MainActivity is accepted here, though the field keeps it as a plain Activity and
     * passes it on as one.
     */
    public ConsentShowHandler(
            MainActivity activity,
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
        if (error != null) {
            LogKt.logInfo("GDPR-Helper", "reuseExistingConsentForm show error: " + error.getMessage());
        }

        helper.loadForm(activity, tracker, callback);
    }
}
