/*
 * Process-wide holder for the Application and lazily computed values: version name, process name
 * and whether this is the main process, each worked out on first getValue().
 */
package app.vpn.core;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppHolder {
    public static final Lazy versionName = LazyKt.lazy(VersionNameReader.INSTANCE);

    static {
        VersionCodeReader versionCodeReader = VersionCodeReader.INSTANCE;
        LazyKt.lazy(versionCodeReader);
    }

    /**
     * Must be set before the first read of versionName or isMainProcess; PackageNameCheck throws
     * if it is still null.
     */
    public static Application appContext;
    public static final Lazy processName = LazyKt.lazy(ProcessNameReader.INSTANCE);
    public static final Lazy isMainProcess = LazyKt.lazy(PackageNameCheck.INSTANCE);
}
