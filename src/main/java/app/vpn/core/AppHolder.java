package app.vpn.core;

import android.app.Application;

import stdlib.LazyValue;

/**
 * Each value is computed on first getValue. appContext must be assigned before any of those first
 * reads.
 */
public final class AppHolder {
    public static final LazyValue versionName = new LazyValue<>(VersionNameReader.INSTANCE);

    static {
        VersionCodeReader versionCodeReader = VersionCodeReader.INSTANCE;
        new LazyValue<>(versionCodeReader);
    }

    public static Application appContext;
    public static final LazyValue processName = new LazyValue<>(ProcessNameReader.INSTANCE);
    public static final LazyValue isMainProcess = new LazyValue<>(PackageNameCheck.INSTANCE);
}
