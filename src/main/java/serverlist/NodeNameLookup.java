/*
 * Looks up the node name text view inside a server row when first requested. ServerViewHolder
 * keeps it in a Lazy, so the search happens once.
 */
package serverlist;

import app.tatavpn.android.ttword.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NodeNameLookup extends Lambda<Object> implements Function0<Object> {
    public final ServerAdapter.ServerViewHolder holder;

    public NodeNameLookup(ServerAdapter.ServerViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Yields null if the inflated row has no view with this id.
        return this.holder.itemView.findViewById(R.id.nodeNameTv);
    }
}
