/* Stand-in for the shadowsocks core's settings store (not served here): the service mode, always the VPN mode. */
package preference

object DataStore {
    @JvmStatic
    val serviceMode: String
        get() = "vpn"
}
