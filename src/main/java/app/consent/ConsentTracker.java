package app.consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * What the consent service knows of this user: whether ads may be requested, and whether the
 * user has answered the consent form.
 */
public final class ConsentTracker {
    public final ConsentInformation consentInformation;

    public ConsentTracker(Context context) {
        // The state reflects the consent service's last information update for this app.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isFormShown() {
        // True only for OBTAINED. REQUIRED, NOT_REQUIRED and UNKNOWN all give false.
        return consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED;
    }
}
