/*
 * A SessionRequest built from RequestParams whose kind is always SESSION_PROPERTIES; valueMap
 * wraps one string under the key "value" in a new HashMap.
 */
package app.core;

import java.util.HashMap;

public final class SessionProperties extends SessionRequest {
    public static HashMap valueMap(String value) {
        HashMap hashMap = new HashMap();
        hashMap.put("value", value);
        return hashMap;
    }

    public SessionProperties(RequestParams requestParams) {
        super(requestParams);
    }

    @Override
    public final SessionKind getKind() {
        return SessionKind.SESSION_PROPERTIES;
    }
}
