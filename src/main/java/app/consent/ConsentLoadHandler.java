package app.consent;

import app.vpn.core.LogKt;

import android.app.Activity;

import app.consent2.ConsentFormView;
import app.consentapi.ConsentDialog;
import app.consentapi.ConsentFormLoadListener;

import u9.l_2;

public final class ConsentLoadHandler implements ConsentFormLoadListener {
    public final ConsentHelper helper;
    public final l_2 callback;
    public final Activity activity;
    public final ConsentTracker tracker;

    public ConsentLoadHandler(
            Activity activity,
            ConsentTracker tracker,
            ConsentHelper helper,
            l_2 callback
    ) {
        this.helper = helper;
        this.callback = callback;
        this.activity = activity;
        this.tracker = tracker;
    }

    @Override
    public final void onFormLoaded(ConsentFormView form) {
        ConsentHelper helper = this.helper;

        Activity activity = this.activity;

        ConsentTracker tracker = this.tracker;

        int status = helper.consentInformation.storage.prefs.getInt("consent_status", 0);
        LogKt.logInfo("GDPR-Helper", "loadForm success: " + form + ", consentStatus: " + status);

        // The form is kept on the helper even when it is not shown below.
        helper.consentInfo = form;

        // 状态为 0 或 2 时需要展示同意表单
        int currentStatus = helper.consentInformation.storage.prefs.getInt("consent_status", 0);
        boolean requiresConsent = currentStatus == 0 || currentStatus == 2;

        l_2 callback = this.callback;

        if (requiresConsent) {
            LogKt.logInfo("GDPR-Helper", "show form, have callback:" + (callback != null));

            // Without a callback the form is loaded but never shown, since nothing would receive
            // the result.
            if (callback == null) {
                LogKt.logInfo("GDPR-Helper", "callback is null, not show consent form.");
                return;
            }

            ConsentDialog consentForm = helper.consentInfo;
            // A show failure or dismissal goes to ConsentShowFailureHandler, which loads the form
            // again.
            if (consentForm != null) {
                ((ConsentFormView) consentForm).show(activity, new ConsentShowFailureHandler(activity, tracker, helper, callback));
            }
        } else {
            // Any other status skips the form and reports the stored consent state directly.
            boolean canRequest = helper.isConsentObtained(tracker);
            helper.consentState.k(canRequest);

            if (callback != null) {
                callback.e(canRequest);
            }
        }
    }
}
