/*
 * Relays full-screen content events from an SDK ad to the app's show callback. Each SDK event
 * leads to exactly one callback call.
 */
package ads.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdEventListener;
import app.ads.AdShowCallback;

public final class FullScreenCallbackAdapter extends FullScreenContentCallback {
    public final AdEventListener callback;

    /**
     * The AdShowCallback is kept as an AdEventListener, so only AdEventListener methods are called
     * on it.
     */
    public FullScreenCallbackAdapter(AdShowCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onAdImpression() {
        callback.onAdImpression();
    }

    @Override
    public final void onAdClicked() {
        callback.onAdClosed();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        callback.onAdOpened();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        callback.onAdCompleted();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int toAdCallbackCode = adError.getCode();
        // Domain and message are joined with two spaces; for example, domain D and message M give
        // "domain:D  msg:M".
        String toAdCallbackError = "domain:" + adError.getDomain() + "  msg:" + adError.getMessage();
        callback.onAdFailed(toAdCallbackCode, toAdCallbackError);
    }
}
