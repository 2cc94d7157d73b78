/*
 * Runs the step after a consent info update succeeds. It reads the helper, activity, tracker and
 * callback from a ConsentSplashListener. It then either loads the consent form or, when no form is
 * available, reports the current consent result.
 */
package app.consent2;

import android.app.Activity;

import app.consent.ConsentHelper;
import app.consent.ConsentSplashListener;
import app.consent.ConsentTracker;
import app.vpn.core.LogKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentRequestTask implements Runnable {
	public final ConsentSplashListener holder;

	public ConsentRequestTask(ConsentSplashListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		ConsentSplashListener listener = holder;
		ConsentHelper helper = listener.helper;
		// Each Kotlin checkNotNull throws NullPointerException, naming the listener field, if that
		// field is null.
		Intrinsics.checkNotNull(helper, "this$0");
		Activity activity = listener.activity;
		Intrinsics.checkNotNull(activity, "$activity");
		ConsentTracker tracker = listener.tracker;
		Intrinsics.checkNotNull(tracker, "$consentTracker");

		boolean formAvailable = helper.consentInformation.isConsentFormAvailable();
		LogKt.logInfo("GDPR-Helper", "RequestConsentInfoUpdate success. isConsentFormAvailable:" + formAvailable);

		boolean shouldLoad = helper.consentInformation.isConsentFormAvailable();
		Function1<? super Boolean, Unit> callback = listener.callback;
		
		if (shouldLoad) {
			helper.loadForm(activity, tracker, callback);
		} else {
			boolean consented = helper.isConsentObtained(tracker);
			helper.consentState.postValue(consented);
			if (callback != null) {
				callback.invoke(consented);
			}
		}
	}
}
