/*
 * Creates and binds the section title rows for ServerAdapter. Each title row shows the String
 * stored in its ServerItem and is reported as full span.
 */
package serverlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

public final class ServerListDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<ServerItem, RecyclerView.ViewHolder> {

    @Override
    public final boolean isFullSpanItem(int itemType) {
        return true;
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, int position, ServerItem item) {
        ServerAdapter.SectionViewHolder sectionHolder = (ServerAdapter.SectionViewHolder) holder;
        // A null item, or a payload that isn't a String, leaves the TextView's current text
        // unchanged. A recycled holder therefore keeps its old title.
        if (item != null) {
            Object title;
            try {
                // Class.cast returns null for a null payload and throws for any other non-String
                // type. The exception is printed and the row is treated as having no title.
                title = String.class.cast(item.item);
            } catch (ClassCastException e) {
                e.printStackTrace();
                title = null;
            }
            String groupTitle = (String) title;
            if (groupTitle != null) {
                ((TextView) sectionHolder.title.getValue()).setText(groupTitle);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType is not checked, because ServerAdapter registers this delegate only for type 1.
        return new ServerAdapter.SectionViewHolder(inflater, parent);
    }
}
