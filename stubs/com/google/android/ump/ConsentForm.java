/* Stand-in for Google UMP (a consent service, not reached here): a consent form; showing it records consent and reports dismissal. A form shows once. */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentForm {
    private final ConsentInformation information;
    private boolean used;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        FormError error = used ? new FormError(3, "The form was already shown.") : null;
        if (!used) {
            used = true;
            // Records consent without showing anything, unlike UMP's dialog.
            information.store(ConsentInformation.ConsentStatus.OBTAINED);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }
}
