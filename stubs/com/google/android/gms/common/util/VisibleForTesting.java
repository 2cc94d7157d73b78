/* Stand-in for Google Play services' annotation (not served here): marks a member visible for tests. */
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
