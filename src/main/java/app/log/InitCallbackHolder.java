package app.log;

import app.ads.AdCallback;

import logging.AdLogger;

/**
 * The callback for the end of the ad SDK start.
 */
public final class InitCallbackHolder implements AdCallback {
    @Override
    public void onAdReady() {
        AdLogger.d("Ad SDK ready.");
    }
}
