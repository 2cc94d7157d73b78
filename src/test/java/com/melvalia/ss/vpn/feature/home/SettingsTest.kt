/*
 * Checks the settings screen. The version row shows v followed by the app's version name, and
 * tapping the terms row starts a VIEW intent for the terms document. Values written through the
 * fragment's preference data store are then read back from PrefStore.
 */
package com.melvalia.ss.vpn.feature.home

import android.content.Intent
import android.net.Uri
import androidx.preference.Preference
import app.tatavpn.android.ttword.R
import app.ui.SettingsFragment
import app.vpn.core.AppHolder
import app.vpn.core.PrefStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun showsTheVersionOpensTheTermsAndStoresPreferencesInPrefStore() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The fragment is looked up in settingsContainer; the cast fails if any other fragment
        // sits there.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settingsContainer) as SettingsFragment
        val version = fragment.findPreference<Preference>(activity.getString(R.string.pref_key_app_version))!!
        assertEquals("v" + AppHolder.versionName.value, version.summary)

        fragment.findPreference<Preference>(activity.getString(R.string.pref_key_terms_of_service))!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://www.legalpages.example/Terms%20&%20Conditions.txt"), intent.data)

        // Writing through preferenceDataStore and reading the same key from PrefStore shows the
        // screen's store is backed by PrefStore.
        fragment.preferenceManager.preferenceDataStore!!.putBoolean("settings_test_flag", true)
        assertTrue(PrefStore.getBool("settings_test_flag", false))
    }
}
