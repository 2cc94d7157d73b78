/* Stand-in for a Firebase measurement internal (obfuscated, not served): the end of an ad unit's exposure, logged. */
package com.google.android.gms.internal.measurement;

import android.util.Log;

public class n1 implements Runnable {
    private final String what;

    public n1(p2_2 service, String adUnitId) {
        this.what = "end exposure " + adUnitId;
    }

    @Override
    public void run() {
        Log.i("FirebaseAnalytics", what);
    }
}
