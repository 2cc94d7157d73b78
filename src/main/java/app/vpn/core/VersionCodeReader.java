/*
 * Reads this app's version code from the package manager, using the long code on API 28 and later
 * and the int versionCode before that; any exception, such as an unset appContext, returns 0.
 */
package app.vpn.core;

import android.content.pm.PackageInfo;
import android.os.Build;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VersionCodeReader extends Lambda implements Function0 {
    public static final VersionCodeReader INSTANCE = new VersionCodeReader();

    public VersionCodeReader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        long longVersionCode;
        try {
            PackageInfo packageInfo = AppHolder.appContext.getPackageManager().getPackageInfo(AppHolder.appContext.getPackageName(), 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                longVersionCode = packageInfo.getLongVersionCode();
            } else {
                // The int code is widened to long, so both branches return a Long.
                longVersionCode = packageInfo.versionCode;
                return Long.valueOf(longVersionCode);
            }
            return Long.valueOf(longVersionCode);
        } catch (Exception unused) {
            return Long.valueOf(0);
        }
    }
}
