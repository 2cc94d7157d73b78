package app.vpn.core;

import android.view.View;

import channel.SendResult;
import channel.Sender;
import lang.VoidValue;

public final class NodeClickListener implements View.OnClickListener {
    public final Sender host;

    public NodeClickListener(Sender host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Object event;
        event = VoidValue.INSTANCE;
        // This is fire-and-forget. When trySend fails, the click is dropped without notice.
        boolean failed = host.trySend(event) instanceof SendResult.Failed;
    }


}
