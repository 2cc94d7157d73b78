package app.resultpage

import android.app.Dialog
import android.view.View

/**
 * The rating dialog's close button.
 */
class RatingCloseListener(private val dialog: Dialog) : View.OnClickListener {
    /**
     * Closes without a rating, so the store page is not opened.
     */
    override fun onClick(view: View) = dialog.dismiss()
}
