package app.consent;

import app.vpn.core.LogKt;

import app.async.PendingResult;
import app.async.ResultContinuation;
import app.consentapi.ConsentError;
import app.consentapi.ConsentInfoErrorListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import u9.l_2;

/**
 * The fields are typed Object because the class serves two roles with different argument sets.
 * Each method casts them, and the wrong set throws ClassCastException.
 */
public final class ConsentRequestHandler implements ConsentInfoErrorListener, ResultContinuation {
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
    public final void onConsentInfoError(ConsentError error) {
        ConsentHelper owner = (ConsentHelper) this.owner;
        ConsentTracker tracker = (ConsentTracker) this.tracker;
        l_2 callback = (l_2) this.callback;

        LogKt.logInfo("GDPR-Helper", "RequestConsentInfoUpdate error: " + error.message);

        // A failed info update still reports whether consent was obtained earlier.
        boolean canRequest = owner.isConsentObtained(tracker);
        owner.consentState.k(owner.isConsentObtained(tracker));

        if (callback != null) {
            callback.e(canRequest);
        }
    }

    @Override
    public final Object then(PendingResult task) {
        // This role expects owner to be a FirebaseRemoteConfig and tracker and callback to be
        // PendingResult values.
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) owner, (PendingResult) tracker, (PendingResult) callback, task);
    }
}
