/*
 * Stand-in for Firebase Remote Config (a config service, not reached here): no fetch ever brings
 * remote values, so each key answers the app's in-app default (source DEFAULT) or, without one,
 * the static empty value (source STATIC).
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** The service is not reached here, so the defaults stay the values. */
    public void fetchAndActivate() {
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = defaults.get(key);
        int source = value == null ? VALUE_SOURCE_STATIC : VALUE_SOURCE_DEFAULT;
        String text = value == null ? "" : value;
        return new FirebaseRemoteConfigValue() {
            public long asLong() {
                return text.isEmpty() ? 0L : Long.parseLong(text);
            }

            public boolean asBoolean() {
                // Only "true" in any case gives true in this stub; Firebase also takes values such
                // as "1", "yes" or "on".
                return Boolean.parseBoolean(text);
            }

            public String asString() {
                return text;
            }

            public int getSource() {
                return source;
            }
        };
    }
}
