/*
 * An Ad shown on a ComponentActivity; each subclass implements show, reporting through an
 * AdShowCallback.
 */
package app.ads;

import androidx.activity.ComponentActivity;

public abstract class InterstitialAd extends Ad {
    public InterstitialAd(int type, String adUnitId, Object realAd) {
        super(type, adUnitId, realAd);
    }

    abstract public void show(ComponentActivity screen, AdShowCallback listener);
}
