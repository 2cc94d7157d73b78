package com.melvalia.ss.vpn.ad;

import app.ads.AdEventListener;

import android.text.format.DateUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import app.vpn.core.PrefStore;


/**
 * Reports an interstitial's show to the waiting coroutine and keeps the day's click times in
 * sp_ad_click_time.
 */
public final class AdShowStateListener extends AdEventListener.NoOp {
    public final Function0<Unit> onAdShown;
    public final Ref.BooleanRef dismissed;

    public AdShowStateListener(Function0<Unit> onAdShown, Ref.BooleanRef dismissed) {
        this.onAdShown = onAdShown;
        this.dismissed = dismissed;
    }

    @Override
    public final void onAdClosed() {
        // Comma-separated click times, newest first; restarted on a new day
        String clickTimes = PrefStore.getString("sp_ad_click_time", "");
        // An empty stored string is treated as no previous click.
        String nonEmpty = clickTimes.length() > 0 ? clickTimes : null;
        Long lastClick = null;
        if (nonEmpty != null) {
            try {
                // Only the newest time is read; an entry that will not parse counts as no click.
                lastClick = Long.parseLong(nonEmpty.split(",", -1)[0]);
            } catch (Exception unused) {
            }
        }
        // 0 means no usable earlier time, which always starts the list anew; "today" is judged in
        // the device's time zone.
        long lastClickTime = lastClick != null ? lastClick : 0L;
        // Example: stored "1000" from an earlier day becomes just the current time; if it is from
        // today, the result is "now,1000".
        PrefStore.putString("sp_ad_click_time", (lastClickTime == 0 || !DateUtils.isToday(lastClickTime)) ? String.valueOf(System.currentTimeMillis()) : System.currentTimeMillis() + "," + clickTimes);
    }

    @Override
    public final void onAdCompleted() {
        // Shown: the show wait learns it before its timer runs out.
        this.onAdShown.invoke();
    }

    @Override
    public final void onAdOpened() {
        // Dismissed: the resume observer sees the flag once the activity is back.
        this.dismissed.element = true;
    }
}
