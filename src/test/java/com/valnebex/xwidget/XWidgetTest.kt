/*
 * Checks that the x_ attributes build a view's background. A solid colour and a corner give a
 * GradientDrawable. Adding a stated colour and a state gives a StateListDrawable that swaps colour
 * in that state and keeps the normal corner. XTextView and XLinearLayout read the same attributes.
 */
package com.valnebex.xwidget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import org.robolectric.RuntimeEnvironment
import app.tatavpn.android.ttword.R
import com.valnebex.xwidget.widget.XLinearLayout
import com.valnebex.xwidget.widget.XTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XWidgetTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun solidColourAndCornerGiveTheShape() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.x_solid_color, "#ff112233").addAttribute(R.attr.x_corner, "8px").build()
        val background = XTextView(context, attrs).background as GradientDrawable
        assertEquals(Color.parseColor("#ff112233"), background.color!!.defaultColor)
        // 8px is kept as 8 raw pixels, with no density scaling.
        assertEquals(8f, background.cornerRadius)
    }

    @Test
    fun pressedStateSwitchesToTheStatedShapeAndTheLayoutFamilyReadsTheSameAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.x_solid_color, "#ff0000ff").addAttribute(R.attr.x_stated_solid_color, "#ffff0000")
            .addAttribute(R.attr.x_state, "pressed").addAttribute(R.attr.x_corner, "4px").build()
        val view = XTextView(context, attrs)
        val list = view.background as StateListDrawable
        // A view with a pressed-state background is made clickable.
        assertTrue(view.isClickable)
        // current is the drawable for the view's present state: blue while unpressed, red once
        // pressed.
        assertEquals(Color.BLUE, (list.current as GradientDrawable).color!!.defaultColor)
        view.isPressed = true
        assertEquals(Color.RED, (list.current as GradientDrawable).color!!.defaultColor)
        // Merged from the normal look.
        assertEquals(4f, (list.current as GradientDrawable).cornerRadius)

        val layout = XLinearLayout(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.x_solid_color, "#ff00ff00").addAttribute(R.attr.x_corner, "3px").build())
        // The layout family builds the same GradientDrawable from the same attributes: green with
        // a 3 px corner.
        assertEquals(Color.GREEN, (layout.background as GradientDrawable).color!!.defaultColor)
        assertEquals(3f, (layout.background as GradientDrawable).cornerRadius)
    }
}
