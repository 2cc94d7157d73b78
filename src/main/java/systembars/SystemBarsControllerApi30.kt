/*
 * Hides all system bars through the window's insets controller and lets a swipe show them for a
 * while.
 */
package systembars

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi
import base.SystemBarsController

/** API 30+: through the window's insets controller. */
@RequiresApi(Build.VERSION_CODES.R)
class SystemBarsControllerApi30(private val window: Window) : SystemBarsController {
    override fun hideSystemBars() {
        // With no controller the call does nothing.
        window.insetsController?.hide(WindowInsets.Type.systemBars())
    }

    override fun applyImmersiveBehavior() {
        // Swiped-in bars show over the content and hide again on their own.
        window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
