/* Stand-in for a Firebase measurement internal (obfuscated, not served): the measurement service; events and user properties go to logcat, and it holds no stored values. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * f runs each task at once on the caller's thread, while the real measurement service hands tasks
 * to its own executor.
 */
public class p2_2 {
    public final List<zzgs> listeners = new CopyOnWriteArrayList<>();
    public zzgr interceptor;

    public void f(Runnable task) {
        task.run();
    }

    public int g(String source) {
        return 25;
    }

    public long h() {
        return System.nanoTime();
    }

    public List j(String name, String prefix) {
        return Collections.emptyList();
    }

    public Map k(String origin, String prefix, boolean includeInternal) {
        return Collections.emptyMap();
    }

    public void e(String origin, String name, Bundle parameters, boolean external, boolean fromSdk, Long timestamp) {
        long time = timestamp == null ? System.currentTimeMillis() : timestamp;
        Log.i("FirebaseAnalytics", name + " " + parameters);
        for (zzgs listener : listeners) {
            listener.onEvent(origin, name, parameters, time);
        }
    }

    public void a(zzgs listener) {
        listeners.add(listener);
    }

    public void b(zzgr interceptor) {
        this.interceptor = interceptor;
    }

    public void c(zzgs listener) {
        listeners.remove(listener);
    }
}
