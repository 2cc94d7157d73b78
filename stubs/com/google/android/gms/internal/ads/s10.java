/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): ad settings read from JSON. */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class s10 {
    public s10(JSONObject json) {
    }
}
