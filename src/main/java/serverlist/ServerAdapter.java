/*
 * Backs the server list with two kinds of row. View type 0 is a server entry, bound by
 * ServerAdapterDelegate, and type 1 is a section title, bound by ServerListDelegate. Each row's
 * view type is read from its ServerItem.type. The signal and faster icons are built lazily, once
 * per adapter, on first access. selectedPosition tracks one selected entry, and select repaints
 * the old and new rows with a payload when it changes.
 */
package serverlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.tatavpn.android.ttword.R;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.melvalia.ss.vpn.feature.serverlist.TaskFactory;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServerAdapter extends BaseMultiItemAdapter<ServerItem> {

    /**
     * Each icon Lazy runs its provider once, on first read, using the adapter's context.
     */
    public final Lazy greatSignalIcon;

    public final Lazy goodSignalIcon;

    public final Lazy poorSignalIcon;

    public final Lazy fasterIcon;

    public TaskFactory listener;

    // 当前选中的item
    public int selectedPosition;

    public ServerAdapter(Object marker) {
        super(new ArrayList<>());
        this.greatSignalIcon = LazyKt.lazy(new GreatSignalDrawableProvider(this));
        this.goodSignalIcon = LazyKt.lazy(new GoodSignalDrawableProvider(this));
        this.poorSignalIcon = LazyKt.lazy(new PoorSignalDrawableProvider(this));
        this.fasterIcon = LazyKt.lazy(new FasterIconProvider(this));

        ServerAdapterDelegate itemDelegate = new ServerAdapterDelegate(this);
        addItemType(0, itemDelegate);

        ServerListDelegate sectionDelegate = new ServerListDelegate();
        addItemType(1, sectionDelegate);

        // Maps a position to the type stored in its ServerItem, which picks the delegate
        // registered above.
        onItemViewType((position, list) -> list.get(position).type);
        // -1 means no row is selected yet.
        this.selectedPosition = -1;
    }

    public ServerAdapter() {
        this(null);
    }

    /**
     * 选中一行
     * @param position 行号
     */
    public final void select(int position) {
        // Out-of-range positions and section titles leave the selection as it is. A null item is
        // not treated as a title, so it can be selected. Picking the current row again does
        // nothing.
        if (position >= 0 && position < getItemCount()) {
            ServerItem item = this.getItem(position);
            // 分组直接跳过
            if (!(item != null && item.type == 1)) {
                int old = this.selectedPosition;
                if (old != position) {
                    this.selectedPosition = position;
                    // The previous row and the new row get the same payload, so a partial bind can
                    // update only the selection state instead of rebinding each row fully.
                    notifyItemRangeChanged(old, 1, "pay_load_selected");
                    notifyItemRangeChanged(this.selectedPosition, 1, "pay_load_selected");
                }
            }
        }
    }

    /**
     * Holds a section title row, whose TextView is found on first use.
     */
    public static final class SectionViewHolder extends RecyclerView.ViewHolder {

        public final Lazy title;

        public SectionViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            super(inflater.inflate(R.layout.layout_service_list_section, parent, false));
            this.title = LazyKt.lazy(new SectionTitleLookup(this));
        }
    }

    /**
     * Holds one server entry row. Each child view is found by id on first access and then reused
     * for later binds of this holder.
     */
    public static final class ServerViewHolder extends RecyclerView.ViewHolder {

        public final Lazy countryIcon;

        public final Lazy nameText;

        public final Lazy signalIcon;

        public final Lazy checkBox;

        public ServerViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.layout_service_list_item, parent, false));
            LazyKt.lazy(new RootLayoutLookup(this));
            this.countryIcon = LazyKt.lazy(new CountryIconLookup(this));
            this.nameText = LazyKt.lazy(new NodeNameLookup(this));
            this.signalIcon = LazyKt.lazy(new SignalIconLookup(this));
            this.checkBox = LazyKt.lazy(new CheckBoxLookup(this));
        }
    }
}
