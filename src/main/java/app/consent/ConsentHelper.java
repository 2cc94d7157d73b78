package app.consent;

import app.vpn.core.LogKt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.lifecycle.v_2;

import com.melvalia.ss.vpn.SplashActivity;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.qs0;

import app.log.x_2;

import i9.Unit;

import u9.Function1;

import app.consent2.a1_2;
import app.consent2.c1_2;
import app.consent2.d_2;
import app.consent2.e_2;
import app.consent2.j;
import app.consent2.j0_2;
import app.consent2.k_2;
import app.consent2.n_2;
import app.consent2.o_2;
import app.consent2.p_2;
import app.consent2.q0_2;
import app.consent2.q_2;
import app.consent2.r_2;
import app.consent2.s_2;
import app.consent2.u;
import app.consent2.v0_2;
import app.consent2.w0_2;

import splash.ConsentFlowCallback;

/**
 * Runs the consent flow: checks the stored "consent_status", requests updated consent info and
 * loads the consent form into a web view.
 */
public final class ConsentHelper {
    public final Context context;
    public final w0_2 prefs;
    public final v_2<Boolean> consentState;
    public k7.b_2 consentInfo;

    public ConsentHelper(Context context) {
        this.context = context;
        this.consentState = new v_2<>();
        this.prefs = q0_2.a(context).b();
        this.consentState.f(new ConsentStateObserver());
    }

    /**
     * True when "consent_status" is 3 and tracker.d() also holds, or when it is 1 whatever the
     * tracker says. A missing key reads as 0, which gives false.
     */
    public final boolean isConsentObtained(ConsentTracker tracker) {
        boolean result;
        boolean obtained =
                tracker.d() && prefs.a.b.getInt("consent_status", 0) == 3;
        boolean notRequired = prefs.a.b.getInt("consent_status", 0) == 1;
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
        n_2 formLoader = q0_2.a(context).c();
        Handler handler = j0_2.a;
        // The form is built around a WebView, so this runs only on the main thread. On any other
        // thread it throws instead of calling back.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        } else {
            o_2 formSpec = formLoader.b.get();
            // With no form spec, nothing is built and the failure goes to errorListener with code
            // 3.
            if (formSpec == null) {
                errorListener.b(new v0_2(3, "No available form can be built.").a());
                return;
            }

            // Build the form's web view and load the form page into it
            qs0 componentBuilder = formLoader.a.zzb_3();
            componentBuilder.t = formSpec;
            k_2 form = (k_2) new d_2((e_2) componentBuilder.s, formSpec).a.zzb_3();
            r_2 formComponent = (r_2) form.e;
            s_2 formContext = formComponent.s.zzb_3();
            Handler mainHandler = j0_2.a;
            x_2.w(mainHandler);
            u formHost = ((x5.v_2) formComponent.t).zzb_3();
            q_2 webView = new q_2(formContext, mainHandler, formHost);
            form.g = webView;
            // Color 0 is fully transparent, so the page's own background shows through.
            webView.setBackgroundColor(0);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new p_2(webView));
            // Listeners are attached before the page load starts so that every load result reaches
            // them.
            form.i.set(new j(listener, errorListener));
            WebView formView = form.g;
            o_2 formData = form.d;
            formView.loadDataWithBaseURL(formData.a, formData.b, "text/html", "UTF-8", null);
            // Posts a task for the form on the main handler 10 000 ms after the load starts.
            mainHandler.postDelayed(new qr0(2, form), 10000L);
        }
    }

    public final void requestConsentInfo(SplashActivity activity,
                                         ConsentTracker tracker,
                                         ConsentFlowCallback callback) {
        k7.e_2 params;
        // Only when ConsentHolder.formShown is set are debug settings attached, built from
        // ConsentHolder.requestCode and one fixed id string. Both branches set builder.a to false.
        if (ConsentHolder.formShown) {
            k7.a_2.a_3 debugSettingsBuilder = new k7.a_2.a_3(activity.getApplicationContext());
            debugSettingsBuilder.c = ConsentHolder.requestCode;
            debugSettingsBuilder.a.add("C945C3977FB01D8325A9263CBEA16C90");
            k7.a_2 debugSettings = debugSettingsBuilder.a();
            k7.e_2.a_2 builder = new k7.e_2.a_2();
            builder.b = debugSettings;
            builder.a = false;
            params = new k7.e_2(builder);
        } else {
            k7.e_2.a_2 builder = new k7.e_2.a_2();
            builder.a = false;
            params = new k7.e_2(builder);
        }
        ConsentSplashListener splashListener = new ConsentSplashListener(
                activity, tracker, this, callback);
        ConsentRequestHandler failureListener = new ConsentRequestHandler(
                this, tracker, callback);
        c1_2 consentClient = prefs.b;
        a1_2 updateRequest = new a1_2(consentClient,
                activity, params, splashListener, failureListener);
        // The request runs on the client's executor, so this returns before either listener is
        // called.
        consentClient.c.execute(updateRequest);
    }
}
