/*
 * Checks that the builder's positive button keeps the text and listener it was given, by showing a
 * real dialog on a Robolectric activity and clicking the button.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaterialAlertDialogBuilderTest {
    @Test
    fun positiveButtonKeepsItsTextAndListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var clicked = false
        val dialog = MaterialAlertDialogBuilder(activity).setPositiveButton("Got it") { _, _ -> clicked = true }.create()
        dialog.show()
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Got it", button.text.toString())
        button.performClick()
        // Idling the main looper lets any click handling the dialog posted run before the flag is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked)
    }
}
