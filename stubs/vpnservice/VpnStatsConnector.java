/* Stand-in for the shadowsocks core's service connection (not served here): binds a listener to the VPN tunnel stand-in. */
package vpnservice;

import android.content.Context;

import vpnstate.VpnState;

public final class VpnStatsConnector {
    Listener listener;
    boolean resumed;

    public interface Listener {
        void onStatsUpdated(VpnStats stats);

        void onStateChanged(IVpnService service);

        void onStateMessage(VpnState state, String message);
    }

    public void bind(Context context, Listener listener) {
        this.listener = listener;
        VpnTunnel.connections.add(this);
        listener.onStateChanged(VpnTunnel.instance);
    }

    public void unbind(Context context) {
        VpnTunnel.connections.remove(this);
    }

    public void startResume() {
        resumed = true;
    }

    public void stopResume() {
        resumed = false;
    }
}
