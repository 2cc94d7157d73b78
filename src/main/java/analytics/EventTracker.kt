package analytics

/**
 * Records the app's events (screens, clicks, ad shows) with the analytics service.
 */
object EventTracker {
    @JvmStatic
    fun track(event: String) {
        // Logs the event name alone, with a null parameter bundle.
        Analytics.firebaseAnalytics?.logEvent(event, null)
    }
}
