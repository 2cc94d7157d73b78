/*
 * Checks that a TextAppearance built from the AppCompat Large style, under AppTheme, sets a
 * TextPaint's size and colour.
 */
package text.appearance

import android.app.Application
import android.graphics.Typeface
import android.text.TextPaint
import app.tatavpn.android.ttword.R
import com.google.android.material.resources.TextAppearanceFontCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextAppearanceTest {
    @Test
    fun appliesSizeAndColourToAPaint() {
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val paint = TextPaint()
        // The font callbacks do nothing, because only size and colour are checked.
        TextAppearance(context, R.style.TextAppearance_AppCompat_Large).applyToPaint(context, paint, object : TextAppearanceFontCallback() {
            override fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean) {}
            override fun onFontRetrievalFailed(reason: Int) {}
        })
        // The expected size is 22 sp turned into pixels. At a scaledDensity of 2.0 that is 44 px,
        // within 0.01.
        assertEquals(22f * context.resources.displayMetrics.scaledDensity, paint.textSize, 0.01f)
        // The expected colour is the default colour of the theme's textColorPrimary.
        val primary = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).getColorStateList(0)!!
        assertEquals(primary.defaultColor, paint.color)
    }
}
