/*
 * Drives the consent helper directly against a launched splash screen, using a debug geography
 * where consent is required. ConsentHolder's formShown and requestCode are shared static fields,
 * so tearDown resets them after each test to keep other tests unaffected.
 */
package app.consent

import android.os.Looper
import com.google.android.ump.ConsentDebugSettings
import com.melvalia.ss.vpn.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @After
    fun tearDown() {
        ConsentHolder.formShown = false
        ConsentHolder.requestCode = 0
    }

    @Test
    fun requiredConsentIsAskedThroughTheForm() {
        // A first launch, waiting on the start button: the splash's own flow has not begun.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Together, formShown and the EEA debug geography put the tracker in a state where consent
        // is still needed, so canRequestAds is false beforehand.
        ConsentHolder.formShown = true
        ConsentHolder.requestCode = ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
        assertFalse(ConsentHolder.tracker.canRequestAds())
        val answers = mutableListOf<Boolean>()
        // The callback collects each answer. A single true after the looper drains means the form
        // flow finished once with ads allowed, and consentState is expected to match it.
        ConsentHolder.helper.requestConsentInfo(splash, ConsentHolder.tracker) { answers += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), answers)
        assertTrue(ConsentHolder.tracker.isFormShown())
        assertEquals(true, ConsentHolder.helper.consentState.value)

    }
}
