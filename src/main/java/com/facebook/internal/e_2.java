package com.facebook.internal;

/**
 * Feature Integrity's switches (R8-moved statics of the SDK's integrity manager): B is set once the
 * feature is enabled, C when its sampling gatekeeper is on.
 */
public final class e_2 {
    public static boolean B;
    public static boolean C;

    private e_2() {
    }
}
