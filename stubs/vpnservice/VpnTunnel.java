/*
 * Stand-in for the VPN service of the shadowsocks core (a device: no tunnel can be opened here).
 * Started, it goes Connecting -> Connected; stopped, or on the core's CLOSE broadcast, it goes
 * Stopping -> Stopped. Each step and, while connected, the traffic stats every second reach the
 * bound connections on the main looper. While connected it shows the service's notification, whose
 * tap opens the core's configureIntent.
 */
package vpnservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;

import core.Core;
import vpnstate.VpnState;

public final class VpnTunnel implements IVpnService {
    public static final VpnTunnel instance = new VpnTunnel();
    public static final String CHANNEL = "service-vpn";
    private static final int NOTIFICATION_ID = 1;
    static final List<VpnStatsConnector> connections = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VpnState state = VpnState.Idle;
    private long connectedAt;
    private Context context;
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stop();
        }
    };
    private final Runnable reportStats = new Runnable() {
        @Override
        public void run() {
            if (state != VpnState.Connected) return;
            // The rates are made up from uptime, not measured. For example, 2.5 s after connecting
            // gives 2 + 1 = 3, so tx is 768 and rx is 3072 bytes per second.
            long seconds = (System.currentTimeMillis() - connectedAt) / 1000 + 1;
            VpnStats stats = new VpnStats(256 * seconds, 1024 * seconds);
            for (VpnStatsConnector connection : new ArrayList<>(connections)) {
                if (connection.resumed) connection.listener.onStatsUpdated(stats);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public int getState() {
        return state.ordinal();
    }

    public void start(Context context) {
        if (state.isRunning()) return;
        this.context = context.getApplicationContext();
        this.context.registerReceiver(closeReceiver, new IntentFilter("com.github.shadowsocks.CLOSE"), Context.RECEIVER_NOT_EXPORTED);
        moveTo(VpnState.Connecting);
        // No tunnel is opened here: Connected follows on the next main-looper turn.
        handler.post(() -> {
            if (state != VpnState.Connecting) return;
            connectedAt = System.currentTimeMillis();
            moveTo(VpnState.Connected);
            NotificationManagerCompat.from(this.context).notify(NOTIFICATION_ID, new NotificationCompat.Builder(this.context, CHANNEL)
                    .setSmallIcon(android.R.drawable.ic_lock_lock).setOngoing(true)
                    .setContentTitle(this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()))
                    .setContentText(state.name())
                    .setContentIntent(Core.INSTANCE.getConfigureIntent().invoke(this.context)).build());
            handler.postDelayed(reportStats, 1000);
        });
    }

    public void stop() {
        if (!state.isRunning()) return;
        context.unregisterReceiver(closeReceiver);
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
        moveTo(VpnState.Stopping);
        handler.post(() -> moveTo(VpnState.Stopped));
    }

    private void moveTo(VpnState next) {
        state = next;
        handler.post(() -> {
            for (VpnStatsConnector connection : new ArrayList<>(connections)) {
                connection.listener.onStateMessage(next, null);
            }
        });
    }
}
