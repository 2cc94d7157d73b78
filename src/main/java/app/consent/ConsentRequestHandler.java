/*
 * Handles a failed consent-info update by logging the error message and answering from the
 * helper's stored state. isConsentObtained for the given tracker is posted to consentState and,
 * when a callback is set, passed to that callback.
 */
package app.consent;

import app.vpn.core.LogKt;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * When the consent info cannot be updated, this falls back to the stored consent state so the
 * caller still gets an answer.
 */
public final class ConsentRequestHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentHelper owner;
    public final ConsentTracker tracker;
    public final Function1<? super Boolean, Unit> callback;

    public ConsentRequestHandler(
            ConsentHelper owner,
            ConsentTracker tracker,
            Function1<? super Boolean, Unit> callback
    ) {
        this.owner = owner;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        LogKt.logInfo("GDPR-Helper", "RequestConsentInfoUpdate error: " + error.getMessage());

        boolean canRequest = owner.isConsentObtained(tracker);
        owner.consentState.postValue(owner.isConsentObtained(tracker));

        // A null callback is allowed; the posted consentState is then the only place the result
        // appears.
        if (callback != null) {
            callback.invoke(canRequest);
        }
    }
}
