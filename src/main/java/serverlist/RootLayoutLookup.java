/*
 * Finds the root layout view of a server row through the item view's id search, as a deferred
 * lookup for ServerViewHolder.
 */
package serverlist;

import app.tatavpn.android.ttword.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RootLayoutLookup extends Lambda<Object> implements Function0<Object> {
    public final ServerAdapter.ServerViewHolder holder;

    public RootLayoutLookup(ServerAdapter.ServerViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Returns null when the row layout lacks this id.
        return this.holder.itemView.findViewById(R.id.rootLayout);
    }
}
