package base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.tatavpn.android.ttword.R

/**
 * A screen of the app under its toolbar (an EToolbar with the id toolbar, when the layout has
 * one).
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Looked up on every read, so it is null on layouts without that id and before setContentView.
     */
    val toolbar: Toolbar?
        get() = findViewById(R.id.toolbar)

    /** The toolbar's settings action. */
    open fun onSettingsClick(view: View) {}

    open fun triggerStopService() {}

    open fun rebindService() {}
}
