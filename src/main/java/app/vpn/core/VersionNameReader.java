/*
 * Returns this app's versionName from the package manager, or an empty string if the lookup
 * throws, such as when appContext is still null.
 */
package app.vpn.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VersionNameReader extends Lambda implements Function0 {
    public static final VersionNameReader INSTANCE = new VersionNameReader();

    public VersionNameReader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            return AppHolder.appContext.getPackageManager().getPackageInfo(AppHolder.appContext.getPackageName(), 0).versionName;
        } catch (Exception unused) {

            return "";
        }
    }
}
