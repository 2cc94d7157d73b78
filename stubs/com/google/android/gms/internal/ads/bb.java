/* Stand-in for a UMP / Mobile Ads internal (obfuscated, not served): a provider that hands on its source's value. */
package com.google.android.gms.internal.ads;

import app.consent2.Provider;

public class bb implements Provider<Object> {
    public final int kind;
    private final Provider<?> source;

    public bb(int kind, Provider<?> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
