/*
 * Forwards each AdEventListener event to the listener currently stored on its wrapper. The field
 * is read when the event fires, so while createView has not yet stored a listener, every event is
 * dropped.
 */
package ads.admob;

import app.ads.AdEventListener;

public final class NativeCallbackDelegate implements AdEventListener {
    /**
     * The wrapper creates this delegate in its own constructor, so the pair stays fixed for the
     * wrapper's whole life.
     */
    public final AdmobAdLoader.NativeAdWrapper wrapper;

    public NativeCallbackDelegate(AdmobAdLoader.NativeAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onAdOpened() {
        AdEventListener listener = wrapper.listener;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClosed() {
        AdEventListener listener = wrapper.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdFailed(int errCode, String errMsg) {
        AdEventListener listener = wrapper.listener;
        if (listener != null) {
            listener.onAdFailed(errCode, errMsg);
        }
    }

    @Override
    public final void onAdCompleted() {
        AdEventListener listener = wrapper.listener;
        if (listener != null) {
            listener.onAdCompleted();
        }
    }

    @Override
    public final void onAdImpression() {
        AdEventListener listener = wrapper.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
