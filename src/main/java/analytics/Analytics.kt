package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics service, set by the app at start.
 */
object Analytics {
    /**
     * Null until the app sets it; events tracked before then are dropped.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
}
