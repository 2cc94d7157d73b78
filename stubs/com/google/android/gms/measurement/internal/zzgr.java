/* Stand-in for a Firebase measurement internal (obfuscated, not served): an interceptor of logged events. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzgr {
    void interceptEvent(String origin, String name, Bundle parameters, long timestamp);
}
