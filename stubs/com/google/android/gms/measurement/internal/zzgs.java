/* Stand-in for a Firebase measurement internal (obfuscated, not served): a listener of logged events. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzgs {
    void onEvent(String origin, String name, Bundle parameters, long timestamp);
}
