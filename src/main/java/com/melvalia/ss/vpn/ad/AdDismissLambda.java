package com.melvalia.ss.vpn.ad;

import adsdk.InterstitialAd;

import i9.n_2;

import u9.l_2;

import v9.j;

public final class AdDismissLambda extends j implements l_2 {
    public final InterstitialAd ad;

    public AdDismissLambda(InterstitialAd interstitialAd) {
        super(1);
        this.ad = interstitialAd;
    }

    /**
     * Invoked with the cancellation cause; only does a null check on the ad and returns the unit
     * value.
     */
    @Override
    public final Object e(Object cause) {
        this.ad.getClass();
        return n_2.a;
    }
}
