package com.facebook.internal;

/**
 * Feature Integrity's switches (R8-moved statics of the SDK's integrity manager): enabled is set once
 * the feature is enabled, sampleEnabled when its sampling gatekeeper is on.
 */
public final class IntegritySwitches {
    /**
     * Both start false and stay so until set.
     */
    public static boolean enabled;
    public static boolean sampleEnabled;

    private IntegritySwitches() {
    }
}
