/*
 * A one-argument Kotlin function bound to an interstitial ad; invoke ignores its cause, asks the
 * ad only for its class, and returns Unit.
 */
package com.melvalia.ss.vpn.ad;

import app.ads.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelShowHandler extends Lambda implements Function1 {
    public final InterstitialAd ad;

    public CancelShowHandler(InterstitialAd interstitialAd) {
        super(1);
        this.ad = interstitialAd;
    }

    @Override
    public final Object invoke(Object cause) {
        this.ad.getClass();
        return Unit.INSTANCE;
    }
}
