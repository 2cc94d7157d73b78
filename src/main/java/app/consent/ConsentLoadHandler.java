/*
 * Handles a consent form that loaded successfully. It stores the form on the helper, then checks
 * the current consent status to decide what to do. For UNKNOWN or REQUIRED with a callback
 * present, it shows the form with a ConsentShowFailureHandler, whose dismissal calls
 * helper.loadForm again. For any other status, it posts isConsentObtained for the tracker to
 * consentState and gives that value to the callback.
 */
package app.consent;

import app.vpn.core.LogKt;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentLoadHandler implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentHelper helper;
    public final Function1<? super Boolean, Unit> callback;
    public final Activity activity;
    public final ConsentTracker tracker;

    public ConsentLoadHandler(
            Activity activity,
            ConsentTracker tracker,
            ConsentHelper helper,
            Function1<? super Boolean, Unit> callback
    ) {
        this.helper = helper;
        this.callback = callback;
        this.activity = activity;
        this.tracker = tracker;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        int status = helper.consentInformation.getConsentStatus();
        LogKt.logInfo("GDPR-Helper", "loadForm success: " + form + ", consentStatus: " + status);

        // Stored on the helper first; the show branch reads the form back from the helper field
        // rather than from the parameter.
        helper.consentForm = form;

        // 状态为 UNKNOWN 或 REQUIRED 时需要展示同意表单
        int currentStatus = helper.consentInformation.getConsentStatus();
        boolean requiresConsent = currentStatus == ConsentInformation.ConsentStatus.UNKNOWN || currentStatus == ConsentInformation.ConsentStatus.REQUIRED;

        if (requiresConsent) {
            LogKt.logInfo("GDPR-Helper", "show form, have callback:" + (callback != null));

            // Without a callback the form is not shown, and unlike the other branch nothing is
            // posted to consentState.
            if (callback == null) {
                LogKt.logInfo("GDPR-Helper", "callback is null, not show consent form.");
                return;
            }

            ConsentForm consentForm = helper.consentForm;
            if (consentForm != null) {
                // When dismissed, with or without an error, the handler calls helper.loadForm
                // again with this same activity, tracker and callback.
                consentForm.show(activity, new ConsentShowFailureHandler(activity, tracker, helper, callback));
            }
        } else {
            boolean canRequest = helper.isConsentObtained(tracker);
            helper.consentState.postValue(canRequest);

            if (callback != null) {
                callback.invoke(canRequest);
            }
        }
    }
}
