/*
 * Singleton lifecycle observer that records in two static flags whether its observed owner is
 * started and resumed, logging each transition through the error log. The flags are public for
 * other code to read, and both are false before any callback arrives.
 */
package com.melvalia.ss.vpn.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.vpn.core.LogKt;

public final class AppProcessMonitor implements DefaultLifecycleObserver {
    /**
     * Single shared instance, because the private constructor blocks any other construction.
     */
    public static final AppProcessMonitor instance = new AppProcessMonitor();
    public static boolean resumed;
    public static boolean started;

    private AppProcessMonitor() {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        LogKt.logError("AppProcessMonitor", "pause");
        resumed = false;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        LogKt.logError("AppProcessMonitor", "stop");
        started = false;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        LogKt.logError("AppProcessMonitor", "start");
        started = true;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        LogKt.logError("AppProcessMonitor", "resume");
        resumed = true;
    }
}
