/*
 * Asks for coarse and fine location permissions, suspends until the user answers, then calls
 * enterNonNovitiateMode whatever the result.
 */
package splash

import android.Manifest
import com.melvalia.ss.vpn.SplashActivity

suspend fun SplashActivity.enterNovitiateMode() {
    val permissions = arrayOf<String?>(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    requestPermissionsLauncher.awaitResult(permissions)
    enterNonNovitiateMode()
}
