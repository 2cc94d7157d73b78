/*
 * Checks that EToolbar shows its title in a child text view of its own, centred between the
 * paddings, and leaves the standard title empty. The text colour follows both setTitleTextColor
 * and the titleTextColor attribute.
 */
package com.ss.vpn.xview.widget

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.tatavpn.android.ttword.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EToolbarTest {
    @Test
    fun showsTheTitleInItsOwnView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val toolbar = EToolbar(activity, null)
        toolbar.title = "Settings"
        assertEquals("Settings", toolbar.titleView.text.toString())
        assertSame(toolbar, toolbar.titleView.parent)
        assertEquals("", toolbar.getTitle()?.toString() ?: "")
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        toolbar.layout(0, 0, 1000, 100)
        // With zero padding the centre of 1000 px is 500; the title view's centre must lie within
        // 1 px of the padded centre.
        assertEquals((toolbar.paddingLeft + 1000 - toolbar.paddingRight) / 2f, (toolbar.titleView.left + toolbar.titleView.right) / 2f, 1f)
        toolbar.setTitleTextColor(0xFF112233.toInt())
        assertEquals(0xFF112233.toInt(), toolbar.titleView.currentTextColor)
        // An attribute set carrying titleTextColor #FFFFFF must make the title white without any
        // setter call.
        val white = EToolbar(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.titleTextColor, "#FFFFFF").build())
        white.title = "TataVPN"
        assertEquals(0xFFFFFFFF.toInt(), white.titleView.currentTextColor)
    }
}
