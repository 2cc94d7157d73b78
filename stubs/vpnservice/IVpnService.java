/* Stand-in for the shadowsocks core's service binder (not served here). */
package vpnservice;

import android.os.RemoteException;

public interface IVpnService {
    /** The ordinal of the tunnel's VpnState. */
    int getState() throws RemoteException;
}
