package result

/**
 * The screen under the result pages: it picks another node and resets the connection state when
 * a page asks.
 */
interface ResultPageHost {
    fun onChooseNodeRequested()

    fun resetStateToIdle()
}
