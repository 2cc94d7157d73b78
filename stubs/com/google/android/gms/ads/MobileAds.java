/* Stand-in for Google Mobile Ads (an ad service that is not served here): the SDK start reports one ready adapter on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    /**
     * One READY adapter always; Google Mobile Ads reports every adapter's state.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus ready = new AdapterStatus() {
            public AdapterStatus.State getInitializationState() {
                return AdapterStatus.State.READY;
            }

            public String getDescription() {
                return "stand-in";
            }

            public int getLatency() {
                return 0;
            }
        };
        Map<String, AdapterStatus> adapters = Collections.singletonMap(MobileAds.class.getName(), ready);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(() -> adapters));
    }
}
