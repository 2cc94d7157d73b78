/* Stand-in for the shadowsocks core's direct-boot helper (not served here): the tunnel stand-in keeps no traffic stats to flush. */
package bg

object DirectBoot {
    fun flushTrafficStats() {}
}
