package systembars

import android.view.View
import android.view.Window
import android.view.WindowManager
import base.SystemBarsController

/** Below API 26: a full-screen window, and the navigation bar hidden by the decor view's flags. */
@Suppress("DEPRECATION")
class SystemBarsControllerBase(private val window: Window, private val decorView: View) : SystemBarsController {
    override fun hideSystemBars() {
        // The window flag hides the status bar; the navigation bar needs the view flag below.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun applyImmersiveBehavior() {
        // Same sticky flag as on API 26, added to the current flags.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
