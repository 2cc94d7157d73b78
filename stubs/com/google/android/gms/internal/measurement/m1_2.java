/* Stand-in for a Firebase measurement internal (obfuscated, not served): the start of an ad unit's exposure, logged. */
package com.google.android.gms.internal.measurement;

import android.util.Log;

public class m1_2 implements Runnable {
    private final String what;

    public m1_2(p2_2 service, String adUnitId) {
        this.what = "begin exposure " + adUnitId;
    }

    @Override
    public void run() {
        Log.i("FirebaseAnalytics", what);
    }
}
