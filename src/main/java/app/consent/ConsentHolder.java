package app.consent;

import android.annotation.SuppressLint;

/**
 * Container for the current consent helper and tracker instances.
 */
@SuppressLint("StaticFieldLeak")
public final class ConsentHolder {
    /**
     * These static fields each hold one shared instance for the whole process.
     */
    public static ConsentHelper helper;
    public static ConsentTracker tracker;
    public static boolean formShown;
    public static int requestCode;
}
