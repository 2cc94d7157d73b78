package app.consent2;

import android.app.Activity;

import app.consent.ConsentHelper;
import app.consent.ConsentSplashListener;
import app.consent.ConsentTracker;
import app.vpn.core.LogKt;
import callbacks.ResultCallback;
import checks.ArgChecks;
import holder.CallbackHolder;

/**
 * Runs after a consent info update succeeds. It loads the form when one is held, otherwise it
 * reports the stored consent result.
 */
public final class ConsentRequestTask implements Runnable {
	public final CallbackHolder holder;

	public ConsentRequestTask(CallbackHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		// The holder must be a ConsentSplashListener, or this cast throws ClassCastException.
		ConsentSplashListener listener = (ConsentSplashListener)holder;
		ConsentHelper helper = listener.helper;
		ArgChecks.checkNotNull(helper, "this$0");
		Activity activity = listener.activity;
		ArgChecks.checkNotNull(activity, "$activity");
		ConsentTracker tracker = listener.tracker;
		ArgChecks.checkNotNull(tracker, "$consentTracker");

		ConsentPrefs prefs = helper.prefs;
		boolean formAvailable = prefs.formHolder.value.get() != null;
		LogKt.logInfo("GDPR-Helper", "RequestConsentInfoUpdate success. isConsentFormAvailable:" + formAvailable);

		boolean shouldLoad = prefs.formHolder.value.get() != null;
		ResultCallback callback = listener.callback;
		
		if (shouldLoad) {
			helper.loadForm(activity, tracker, callback);
		} else {
			boolean consented = helper.isConsentObtained(tracker);
			helper.consentState.update(consented);
			// The callback is optional; the consent state is updated even without it.
			if (callback != null) {
				callback.onResult(consented);
			}
		}
	}
}
