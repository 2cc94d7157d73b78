/* Stand-in for the shadowsocks core's service state (not served here): the states of the VPN tunnel, in the order of their ordinals. */
package vpnstate;

public enum VpnState {
    Idle, Connecting, Connected, Stopping, Stopped;

    /** True while the tunnel is up or coming up. */
    public boolean isRunning() {
        return this == Connecting || this == Connected;
    }
}
