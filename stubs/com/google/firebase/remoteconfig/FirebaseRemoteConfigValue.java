/* Stand-in for Firebase Remote Config (a config service, not reached here): one value and where it came from. */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    boolean asBoolean();

    String asString();

    int getSource();
}
