/*
 * Stand-in for Google UMP (a consent service, not reached here): the consent status, kept in
 * SharedPreferences under "consent_status". An info update finds consent not required, unless the
 * request's debug geography is the EEA, where it is required until the form was answered.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("ump.consent", Context.MODE_PRIVATE);
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // This stub decides whether consent is required from the debug geography alone and never
        // calls the failure listener, unlike UMP, which asks its server and can report a failure.
        boolean required = parameters.debugSettings != null
                && parameters.debugSettings.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        preferences.edit().putBoolean("consent_required", required).apply();
        if (!required) {
            store(ConsentStatus.NOT_REQUIRED);
        } else if (getConsentStatus() != ConsentStatus.OBTAINED) {
            store(ConsentStatus.REQUIRED);
        }
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return preferences.getInt("consent_status", ConsentStatus.UNKNOWN);
    }

    public boolean isConsentFormAvailable() {
        return preferences.getBoolean("consent_required", false);
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    void store(int status) {
        preferences.edit().putInt("consent_status", status).apply();
    }
}
