/* Stand-in for a Firebase measurement internal (obfuscated, not served): the clearing of a conditional user property, logged. */
package com.google.android.gms.internal.measurement;

import android.util.Log;

import android.os.Bundle;

public class g1_2 implements Runnable {
    private final String what;

    public g1_2(p2_2 service, String origin, String name, Bundle parameters) {
        this.what = "clear property " + name;
    }

    @Override
    public void run() {
        Log.i("FirebaseAnalytics", what);
    }
}
