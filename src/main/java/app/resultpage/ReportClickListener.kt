package app.resultpage

import android.view.View

/**
 * Takes the clicks on the result page, so that they do not reach the home screen under it.
 */
class ReportClickListener : View.OnClickListener {
    /**
     * The body stays empty; having a listener is what stops the click.
     */
    override fun onClick(view: View) {}
}
