/*
 * Handles a consent form that fails to load by falling back on the consent state the helper works
 * out from the tracker. It posts that value to the helper's consentState and passes the same
 * boolean to the callback if one is set, so whoever asked for the form still gets an answer.
 */
package app.consent;

import app.vpn.core.LogKt;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentLoadFailureHandler implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentHelper helper;
    public final ConsentTracker tracker;
    public final Function1<? super Boolean, Unit> callback;

    public ConsentLoadFailureHandler(
            ConsentHelper helper,
            ConsentTracker tracker,
            Function1<? super Boolean, Unit> callback
    ) {
        this.helper = helper;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        LogKt.logInfo("GDPR-Helper", "ConsentForm load error: " + error.getMessage());

        // Computed once, so the posted state and the callback argument always agree.
        boolean canRequest = helper.isConsentObtained(tracker);
        helper.consentState.postValue(canRequest);

        if (callback != null) {
            callback.invoke(canRequest);
        }
    }
}
