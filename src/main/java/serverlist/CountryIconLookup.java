package serverlist;

import app.tatavpn.android.ttword.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the country icon view. The lookup runs only when countryIcon is first read.
 */
public final class CountryIconLookup extends Lambda<Object> implements Function0<Object> {
    public final ServerAdapter.ServerViewHolder holder;

    public CountryIconLookup(ServerAdapter.ServerViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return this.holder.itemView.findViewById(R.id.nodeCountryIv);
    }
}
