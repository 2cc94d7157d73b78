/* Stand-in for Google Play services' annotation (not served here): marks a member the SDK keeps. */
package com.google.android.gms.common.annotation;

public @interface KeepForSdk {
}
