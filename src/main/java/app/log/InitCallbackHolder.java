package app.log;

import app.ads.AdCallback;

import logging.AdLogger;

/**
 * The callback for the end of the ad SDK start.
 */
public final class InitCallbackHolder implements AdCallback {
    @Override
    public void onAdReady() {
        // Logged unconditionally, unlike the loaders' isDisabled-gated lines.
        AdLogger.d("Ad SDK ready.");
    }

    /** The value, which a provider must not have left unset. */
    public static <T> T checkNotNull(T value) {
        // A null fails here at once instead of being passed on.
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
