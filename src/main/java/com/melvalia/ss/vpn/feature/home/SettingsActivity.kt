/*
 * Lays out the settings screen and gives its toolbar a navigation listener and a long-click
 * listener built on this activity. It then places the settings fragment in its container.
 */
package com.melvalia.ss.vpn.feature.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.tatavpn.android.ttword.R
import app.ui.SettingsCloseListener
import app.ui.SettingsFragment
import app.ui.SettingsLongClickListener

/**
 * The settings screen: SettingsFragment under a toolbar whose navigation closes it.
 */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener(SettingsCloseListener(this@SettingsActivity))
            setOnLongClickListener(SettingsLongClickListener(this@SettingsActivity))
        }
        // On recreation the fragment manager restores the earlier fragment, so adding one only on
        // first creation keeps a single instance that keeps its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settingsContainer, SettingsFragment()).commit()
        }
    }
}
