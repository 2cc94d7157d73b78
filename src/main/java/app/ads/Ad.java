/*
 * Wraps one loaded ad with its unit id, advertiser code and platform object, and judges it expired
 * once it has been shown or is over an hour old.
 */
package app.ads;

import android.os.SystemClock;

import enums.EnumNames;

// 廣告物件
public class Ad {
    private static final long AD_EXPIRE_DURATION = 3600000L; // 1 hour
    public final AdNetwork provider;
    public final int advertiser;
    public final String adUnitId;
    public final Object realAd;
    public final long createTime;
    public boolean shouldPreload;
    public boolean isShown;

    public Ad(int advertiser, String adUnitId, Object realAd) {
        this.provider = AdNetwork.ADMOB;
        this.advertiser = advertiser;
        this.adUnitId = adUnitId;
        this.realAd = realAd;
        this.createTime = SystemClock.elapsedRealtime();
    }

    // 是否過期
    public final boolean isExpired() {
        // The clock counts from boot and ignores wall-clock changes. Example: created at 1000 and
        // checked at 3601001 gives an age of 3600001, so the ad is expired; an age of exactly
        // 3600000 is not.
        long age = SystemClock.elapsedRealtime() - createTime;
        return age > AD_EXPIRE_DURATION || isShown;
    }

    @Override
    final public String toString() {
        return "Ad(mediation=" + provider +
                ", advertiser=" + EnumNames.advertiserName(advertiser) +
                ", adUnitId='" + adUnitId + '\'' +
                ", createTime=" + createTime +
                ", isShown=" + isShown +
                ')';
    }
}
