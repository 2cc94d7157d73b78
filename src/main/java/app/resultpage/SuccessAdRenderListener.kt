package app.resultpage

import analytics.EventTracker
import app.ads.AdEventListener

/**
 * Records the native03 event each time the success page's native ad is shown.
 */
class SuccessAdRenderListener : AdEventListener.NoOp() {
    override fun onAdCompleted() {
        // Only completion is recorded; other events keep the NoOp behaviour.
        EventTracker.track("native03")
    }
}
