/* Stand-in for MMKV (served, but its native library cannot load on the JVM): the default store, kept in SharedPreferences. */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MMKV {
    private static SharedPreferences preferences;

    private MMKV() {
    }

    public static String initialize(Context context) {
        // This stub keeps values in SharedPreferences and creates no directory, whereas MMKV
        // stores them in memory-mapped files under the returned path.
        preferences = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV();
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public MMKV putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return this;
    }

    public MMKV putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return this;
    }

    public MMKV putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }

    public MMKV putStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
        return this;
    }
}
