package com.melvalia.ss.vpn.ad;

import app.ads.AdEventListener;

import android.text.format.DateUtils;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import app.vpn.core.PrefStore;


public final class AdShowStateListener extends AdEventListener.NoOp {
    public final Function0<Unit> onDismiss;
    public final Ref.BooleanRef state;

    public AdShowStateListener(Function0<Unit> onAdShown, Ref.BooleanRef booleanRef) {
        this.onDismiss = onAdShown;
        this.state = booleanRef;
    }

    @Override
    public final void onAdClosed() {
        AdHelper.INSTANCE.getClass();
        // Comma-separated click times, newest first; restarted on a new day
        String string = PrefStore.getString("sp_ad_click_time", "");
        // An empty stored string is treated as no previous click.
        String nonEmpty = string.length() > 0 ? string : null;
        Long l = null;
        if (nonEmpty != null) {
            try {
                l = Long.valueOf(Long.parseLong((String) Arrays.asList(nonEmpty.split(",", -1)).get(0)));
            } catch (Exception unused) {
            }
        }
        long longValue = l != null ? l.longValue() : 0L;
        // Example: stored "1000" from an earlier day becomes just the current time; if it is from
        // today, the result is "now,1000".
        PrefStore.putString("sp_ad_click_time", (longValue == 0 || !DateUtils.isToday(longValue)) ? String.valueOf(System.currentTimeMillis()) : System.currentTimeMillis() + "," + string);
    }

    @Override
    public final void onAdCompleted() {
        // Shown: the show wait learns it before its timer runs out.
        this.onDismiss.invoke();
    }

    @Override
    public final void onAdOpened() {
        // Dismissed: the resume observer sees the flag once the activity is back.
        this.state.element = true;
    }
}
