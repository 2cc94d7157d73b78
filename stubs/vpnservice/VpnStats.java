/* Stand-in for the shadowsocks core's traffic stats (not served here): bytes per second each way. */
package vpnservice;

public final class VpnStats {
    public final long txRate;
    public final long rxRate;

    public VpnStats(long txRate, long rxRate) {
        this.txRate = txRate;
        this.rxRate = rxRate;
    }

    public long getTxRate() {
        return txRate;
    }

    public long getRxRate() {
        return rxRate;
    }
}
