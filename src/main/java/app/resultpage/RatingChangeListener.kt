package app.resultpage

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import androidx.fragment.app.Fragment

/**
 * A rating closes the dialog; four or five stars open the app's store page to rate it there.
 */
class RatingChangeListener(private val fragment: Fragment, private val dialog: Dialog) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Changes made by code, such as setting the initial rating, are ignored.
        if (!fromUser) return
        // Any user rating closes the dialog, including ratings below 4.
        dialog.dismiss()
        // Four stars or more, including 4.5, open the store page.
        if (rating >= 4) {
            val context = fragment.requireContext()
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        }
    }
}
