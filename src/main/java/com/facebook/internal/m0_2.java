package com.facebook.internal;

/** The Facebook SDK's utility check under its obfuscated name, handed on to Utility. */
public final class m0_2 {
    private m0_2() {
    }

    /** Whether the app restricts data processing (then no reports go out). */
    public static boolean w() {
        return Utility.isDataProcessingRestricted();
    }
}
