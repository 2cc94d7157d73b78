package app.vpn.core;

import functions.Supplier;

import jvm.Lambda;

/**
 * Returns the version name, or "" on any failure, including appContext not yet assigned.
 */
public final class VersionNameReader extends Lambda implements Supplier {
    public static final VersionNameReader INSTANCE = new VersionNameReader();

    public VersionNameReader() {
        super(0);
    }

    @Override
    public final Object get() {
        try {
            return AppHolder.appContext.getPackageManager().getPackageInfo(AppHolder.appContext.getPackageName(), 0).versionName;
        } catch (Exception unused) {

            return "";
        }
    }
}
