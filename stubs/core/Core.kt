/* Stand-in for the shadowsocks core (not served here): the app it runs in, and the start and stop of the VPN service (the VpnTunnel stand-in). */
package core

import android.app.Application
import vpnservice.VpnTunnel

object Core {
    lateinit var app: Application

    fun startService() = VpnTunnel.instance.start(app)

    fun stopService() = VpnTunnel.instance.stop()
}
