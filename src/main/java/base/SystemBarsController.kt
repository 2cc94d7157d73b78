package base

/**
 * Hides the status and navigation bars of a full-screen page, the way the running API level
 * allows.
 */
interface SystemBarsController {
    /**
     * Implementations choose the call for the API level, so callers need no version check.
     */
    fun hideSystemBars()

    /** Lets a swipe from an edge show the bars for a moment. */
    fun applyImmersiveBehavior()
}
