package app.consent;

import app.vpn.core.LogKt;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The fields are typed Object because the class serves two roles with different argument sets.
 * Each method casts them, and the wrong set throws ClassCastException.
 */
public final class ConsentRequestHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object owner;
    public final Object tracker;
    public final Object callback;

    public ConsentRequestHandler(
            Object owner,
            Object tracker,
            Object callback
    ) {
        this.owner = owner;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        ConsentHelper owner = (ConsentHelper) this.owner;
        ConsentTracker tracker = (ConsentTracker) this.tracker;
        Function1<? super Boolean, Unit> callback = (Function1<? super Boolean, Unit>) this.callback;

        LogKt.logInfo("GDPR-Helper", "RequestConsentInfoUpdate error: " + error.getMessage());

        // A failed info update still reports whether consent was obtained earlier.
        boolean canRequest = owner.isConsentObtained(tracker);
        owner.consentState.postValue(owner.isConsentObtained(tracker));

        if (callback != null) {
            callback.invoke(canRequest);
        }
    }
}
