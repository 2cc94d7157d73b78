/*
 * Static key-value helpers over one shared MMKV instance; store must be assigned before the first
 * call, or each method throws a NullPointerException. Every key, and putString's value, is
 * null-checked first.
 */
package app.vpn.core;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

// 基于MMKV的键值存储
public final class PrefStore {
    public static MMKV store;


    public static final boolean contains(String key) {

        Intrinsics.checkNotNullParameter(key, "key");
        return store.containsKey(key);
    }


    public static final boolean getBool(String key, boolean defaultValue) {

        Intrinsics.checkNotNullParameter(key, "key");
        return store.getBoolean(key, defaultValue);
    }


    public static final int getInt(String key, int defaultValue) {

        Intrinsics.checkNotNullParameter(key, "key");
        return store.getInt(key, defaultValue);
    }


    public static final String getString(String key, String defaultValue) {

        Intrinsics.checkNotNullParameter(key, "key");
        String string = store.getString(key, defaultValue);
        // Falls back to defaultValue if MMKV still returns null, so a non-null default guarantees
        // a non-null result.
        return string == null ? defaultValue : string;
    }


    public static final void putBool(String key, boolean bool) {

        Intrinsics.checkNotNullParameter(key, "key");
        store.putBoolean(key, bool);
    }


    /**
     * Note the argument order: value comes before key, unlike putBool and putString.
     */
    public static final void putInt(int value, String key) {

        Intrinsics.checkNotNullParameter(key, "key");
        store.putInt(key, value);

    }


    public static final void putString(String key, String value) {

        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        store.putString(key, value);

    }


}
