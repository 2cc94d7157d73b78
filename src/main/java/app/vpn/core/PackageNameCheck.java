/*
 * Decides whether this is the app's main process by comparing AppHolder's process name with the
 * application's package name; it serves as the lazy initializer of isMainProcess.
 */
package app.vpn.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PackageNameCheck extends Lambda implements Function0 {
    public static final PackageNameCheck INSTANCE = new PackageNameCheck();

    public PackageNameCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The process name is read before the context check, so ProcessNameReader runs even when
        // appContext is unset.
        String processName = (String) AppHolder.processName.getValue();
        Context app = AppHolder.appContext;
        if (app == null) {
            // Reached when appContext was never assigned; this throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        if (Intrinsics.areEqual(processName, app.getPackageName())) {
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }
}
