package app.vpn.core;

import android.view.View;

import kotlin.Unit;

import kotlinx.coroutines.channels.SendChannel;

public final class NodeClickListener implements View.OnClickListener {
    public final SendChannel<Unit> host;

    public NodeClickListener(SendChannel<Unit> host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // This is fire-and-forget. When the offer fails, the click is dropped without notice.
        host.offer(Unit.INSTANCE);
    }


}
