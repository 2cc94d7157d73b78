package app.consent;

import androidx.lifecycle.Observer;

import app.vpn.core.LogKt;

/**
 * Logs each answer of the consent flow: whether ads may be requested.
 */
public final class ConsentStateObserver implements Observer<Boolean> {
    @Override
    public void onChanged(Boolean canRequestAds) {
        // A null value is logged as "null"; the state is only logged, never acted on.
        LogKt.logInfo("GDPR-Helper", "consent state: " + canRequestAds);
    }
}
