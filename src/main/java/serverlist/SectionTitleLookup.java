/*
 * Finds the title text view of a section row when first requested. SectionViewHolder holds it in a
 * Lazy, so the search runs once.
 */
package serverlist;

import app.tatavpn.android.ttword.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SectionTitleLookup extends Lambda<Object> implements Function0<Object> {
    public final ServerAdapter.SectionViewHolder holder;

    public SectionTitleLookup(ServerAdapter.SectionViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Gives null if the section layout has no view with this id.
        return this.holder.itemView.findViewById(R.id.title);
    }
}
