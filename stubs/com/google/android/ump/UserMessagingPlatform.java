/* Stand-in for Google UMP (a consent service, not reached here): the consent information and the loading of its form. */
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        ConsentInformation consentInformation = getConsentInformation(context);
        Handler handler = new Handler(Looper.getMainLooper());
        // Here the form is available only when the last info update stored the required flag,
        // whereas UMP loads the form from its server.
        if (consentInformation.isConsentFormAvailable()) {
            handler.post(() -> success.onConsentFormLoadSuccess(new ConsentForm(consentInformation)));
        } else {
            handler.post(() -> failure.onConsentFormLoadFailure(new FormError(3, "No available form can be built.")));
        }
    }
}
