/*
 * Wraps the UMP SDK's ConsentInformation for one context: it asks for a consent info update, loads
 * the consent form, and reports whether ads may be requested. Each async result goes to a listener
 * object (ConsentSplashListener, ConsentRequestHandler, ConsentLoadHandler or
 * ConsentLoadFailureHandler) built with this helper, the tracker and the caller's Boolean
 * callback, so those handlers can reach the helper's public state. consentState is observed
 * forever by a ConsentStateObserver from construction on, and consentForm is a public mutable
 * field the handlers can reach through the helper.
 */
package app.consent;

import app.vpn.core.LogKt;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.melvalia.ss.vpn.SplashActivity;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ConsentHelper {
    public final Context context;
    public final ConsentInformation consentInformation;
    public final MutableLiveData<Boolean> consentState;
    public ConsentForm consentForm;

    public ConsentHelper(Context context) {
        this.context = context;
        this.consentState = new MutableLiveData<>();
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
        // observeForever has no lifecycle owner, so the observer stays registered for as long as
        // this LiveData lives; LiveData requires this call on the main thread, so the constructor
        // must run there too.
        this.consentState.observeForever(new ConsentStateObserver());
    }

    /**
     * True when "consent_status" is OBTAINED and tracker.canRequestAds() also holds, or when it is
     * NOT_REQUIRED whatever the tracker says. A missing key reads as UNKNOWN, which gives false.
     */
    public final boolean isConsentObtained(ConsentTracker tracker) {
        boolean result;
        // The && short-circuits, so the consent status is read for this flag only when the tracker
        // allows ads; for example a tracker returning false with status NOT_REQUIRED gives
        // obtained=false, notRequired=true, result=true.
        boolean obtained =
                tracker.canRequestAds() && consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED;
        boolean notRequired = consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED;
        result = obtained || notRequired;
        LogKt.logInfo("GDPR-Helper",
                "isConsentObtained or not required: " + result + ". obtains:" + obtained + ", notRequired:" + notRequired);
        return result;
    }

    public final void loadForm(Activity activity, ConsentTracker tracker, Function1<? super Boolean, Unit> callback) {
        LogKt.logInfo("GDPR-Helper", "loadForm");
        ConsentLoadHandler listener = new ConsentLoadHandler(
                activity, tracker, this, callback);
        ConsentLoadFailureHandler errorListener = new ConsentLoadFailureHandler(this, tracker, callback);
        // The check runs after both handlers are built, so a call off the main thread still
        // creates them but throws before either can be invoked.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // Loading is asynchronous: listener receives the form on success and errorListener
        // receives the FormError on failure.
        UserMessagingPlatform.loadConsentForm(context, listener, errorListener);
    }

    public final void requestConsentInfo(SplashActivity activity,
                                         ConsentTracker tracker,
                                         Function1<? super Boolean, Unit> callback) {
        ConsentRequestParameters params;
        // Only when ConsentHolder.formShown is set are debug settings attached, built from
        // ConsentHolder.requestCode (the debug geography) and one fixed test device id. Both
        // branches request no under-age treatment.
        if (ConsentHolder.formShown) {
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity.getApplicationContext())
                    .setDebugGeography(ConsentHolder.requestCode)
                    .addTestDeviceHashedId("C9913165EB8F4F794FE7784037C3C1EE")
                    .build();
            // Both branches set under-age tagging to false, so the only difference between them is
            // the attached debug settings.
            params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).setTagForUnderAgeOfConsent(false).build();
        } else {
            params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        }
        // splashListener is invoked when the update succeeds and failureListener when it fails;
        // both share the same tracker and callback.
        ConsentSplashListener splashListener = new ConsentSplashListener(
                activity, tracker, this, callback);
        ConsentRequestHandler failureListener = new ConsentRequestHandler(
                this, tracker, callback);
        // The update runs asynchronously, so this returns before either listener is called.
        consentInformation.requestConsentInfoUpdate(activity, params, splashListener, failureListener);
    }
}
