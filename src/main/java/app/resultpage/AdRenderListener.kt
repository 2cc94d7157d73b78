package app.resultpage

import analytics.EventTracker
import app.ads.AdEventListener

/**
 * Records the native04 event each time the disconnect page's native ad is shown.
 */
class AdRenderListener : AdEventListener.NoOp() {
    override fun onAdCompleted() {
        // Only completion is recorded; the other ad events keep the NoOp behaviour.
        EventTracker.track("native04")
    }
}
