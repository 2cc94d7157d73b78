/*
 * Paints a background shape behind each server row so the rows between two section titles look
 * like one group. ItemDecoration.onDraw runs before the item views are drawn. For each visible
 * child it works out where the row sits in its group, from the adapter view types: 1 for titles
 * and 0 for entries. It then stretches the chosen drawable over the child. Titles get nothing, and
 * a lone entry gets defaultDivider. The first, inner and last entries get topDivider,
 * middleDivider and bottomDivider.
 */
package serverlist;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used for an entry alone in its group, and for any neighbour layout the three shaped cases
     * don't match.
     */
    public final Drawable defaultDivider;
    public final Drawable topDivider;
    public final Drawable middleDivider;
    public final Drawable bottomDivider;

    public GroupDividerDecoration(Drawable defaultDivider, Drawable topDivider, Drawable middleDivider, Drawable bottomDivider) {
        this.defaultDivider = defaultDivider;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without an adapter there are no view types to classify rows by, so nothing is drawn.
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();
        int childCount = parent.getChildCount();

        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);

            // The loop only covers visible children, so neighbours are judged by adapter position
            // against the full data, not by child index.
            int position = parent.getChildAdapterPosition(child);

            Drawable divider;
            if (adapter.getItemViewType(position) == 1) {
                // Group Title
                divider = null;
            } else {
                int previousPosition = position - 1;
                int nextPosition = position + 1;

                // True when at least one existing neighbour is not a title. With types [1, 0, 1],
                // position 1 fails on both sides and takes the lone-entry branch.
                if (position != 0 && adapter.getItemViewType(previousPosition) != 1
                        || position != itemCount - 1 && adapter.getItemViewType(nextPosition) != 1) {
                    // With types [1, 0, 0, 0, 1], position 1 has a title before it and an entry
                    // after it, so it gets top. Position 2 gets middle. Position 3 has an entry
                    // before it and a title after it, so it gets bottom.
                    if ((position == 0 || adapter.getItemViewType(previousPosition) == 1) && nextPosition < itemCount
                            && adapter.getItemViewType(nextPosition) == 0) {
                        divider = this.topDivider;
                    } else if (previousPosition >= 0 && adapter.getItemViewType(previousPosition) == 0 && nextPosition < itemCount
                            && adapter.getItemViewType(nextPosition) == 0) {
                        divider = this.middleDivider;
                    } else if (previousPosition >= 0 && adapter.getItemViewType(previousPosition) == 0
                            && (position == itemCount - 1 || adapter.getItemViewType(nextPosition) == 1)) {
                        divider = this.bottomDivider;
                    } else {
                        // Reached only when a neighbour has a view type other than 0 or 1, because
                        // the branches above test for type 0 explicitly.
                        divider = this.defaultDivider;
                    }
                } else {
                    // 组内只有当前一项
                    divider = this.defaultDivider;
                }
            }

            if (divider != null) {
                // The bounds cover the whole child, so the drawable fills the row's area rather
                // than drawing a thin line.
                divider.setBounds(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                divider.draw(c);
            }
        }
    }
}
