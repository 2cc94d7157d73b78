package app.consent;

import app.vpn.core.LogKt;

import app.consentapi.ConsentError;
import app.consentapi.ConsentFormLoadErrorListener;

import u9.l_2;

/**
 * When the form cannot load, this falls back to the stored consent state so the caller still gets
 * an answer.
 */
public final class ConsentLoadFailureHandler implements ConsentFormLoadErrorListener {
    public final ConsentHelper helper;
    public final ConsentTracker tracker;
    public final l_2 callback;

    public ConsentLoadFailureHandler(
            ConsentHelper helper,
            ConsentTracker tracker,
            l_2 callback
    ) {
        this.helper = helper;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void onFormLoadError(ConsentError error) {
        ConsentHelper helper = this.helper;

        ConsentTracker tracker = this.tracker;

        LogKt.logInfo("GDPR-Helper", "ConsentForm load error: " + error.message);

        boolean canRequest = helper.isConsentObtained(tracker);
        helper.consentState.k(canRequest);

        l_2 callback = this.callback;
        // The callback is optional. consentState is updated either way.
        if (callback != null) {
            callback.e(canRequest);
        }
    }
}
