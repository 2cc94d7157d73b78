/* Stand-in for a Firebase measurement internal (obfuscated, not served): the setting of a conditional user property, logged. */
package com.google.android.gms.internal.measurement;

import android.util.Log;

import android.os.Bundle;

public class f1_2 implements Runnable {
    private final String what;

    public f1_2(p2_2 service, Bundle property) {
        this.what = "set property " + property;
    }

    @Override
    public void run() {
        Log.i("FirebaseAnalytics", what);
    }
}
