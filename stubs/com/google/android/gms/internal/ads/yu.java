/* Stand-in for a Google Mobile Ads internal (obfuscated, not served): a parser of ad settings from JSON. */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface yu {
    Object a(JSONObject json);
}
