package com.melvalia.ss.vpn.ad;

import adsdk.AdDisplay;

import android.text.format.DateUtils;

import ca.p_2;

import u9.a_2;

import app.vpn.core.PrefStore;

import v9.n_2;

public final class InterstitialCallback extends AdDisplay.ShowCallback {
    public final a_2<i9.n_2> onDismiss;
    public final n_2 state;

    public InterstitialCallback(OnAdShown onAdShown, n_2 booleanRef) {
        this.onDismiss = onAdShown;
        this.state = booleanRef;
    }

    @Override
    public final void onAdClicked() {
        AdHelper.INSTANCE.getClass();
        // Comma-separated click times, newest first; restarted on a new day
        String string = PrefStore.getString("sp_ad_click_time", "");
        // An empty stored string is treated as no previous click.
        String nonEmpty = string.length() > 0 ? string : null;
        Long l = null;
        if (nonEmpty != null) {
            try {
                l = Long.valueOf(Long.parseLong((String) p_2.Y(nonEmpty, new String[]{","}, 0, 6).get(0)));
            } catch (Exception unused) {
            }
        }
        long longValue = l != null ? l.longValue() : 0L;
        // Example: stored "1000" from an earlier day becomes just the current time; if it is from
        // today, the result is "now,1000".
        PrefStore.putString("sp_ad_click_time", (longValue == 0 || !DateUtils.isToday(longValue)) ? String.valueOf(System.currentTimeMillis()) : System.currentTimeMillis() + "," + string);
    }

    @Override
    public final void onAdDismissed() {
        // The dismiss action runs before the flag is set, so the resume observer sees the flag
        // only after it.
        this.onDismiss.r();
        this.state.s = true;
    }
}
