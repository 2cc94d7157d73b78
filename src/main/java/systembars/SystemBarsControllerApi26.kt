/*
 * Hides both bars and makes them sticky by OR-ing flags into the decor view's system UI
 * visibility.
 */
package systembars

import android.view.View
import android.view.Window
import base.SystemBarsController

/** API 26 to 29: through the decor view's system UI flags. */
@Suppress("DEPRECATION")
class SystemBarsControllerApi26(private val window: Window, private val decorView: View) : SystemBarsController {
    override fun hideSystemBars() {
        // OR keeps the flags set before, such as the sticky one.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun applyImmersiveBehavior() {
        // The sticky flag only acts together with a hide flag, so it pairs with hideSystemBars.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
