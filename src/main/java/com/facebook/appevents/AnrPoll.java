package com.facebook.appevents;

import android.app.ActivityManager;
import android.content.Context;

import app.anr.AnrDetector;

import com.facebook.FacebookSdk;

/**
 * The ANR detector's poll (an R8-merged runnable; kind 1): checks this app's error state through
 * the activity manager.
 */
public final class AnrPoll implements Runnable {
    public AnrPoll(int kind) {
    }

    @Override
    public void run() {
        try {
            // Fetched on every poll from the SDK's application context, so the SDK must be set up
            // first.
            AnrDetector.checkAnr((ActivityManager) FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE));
        } catch (Exception ignored) {
            // a poll that fails waits for the next one
        }
    }
}
