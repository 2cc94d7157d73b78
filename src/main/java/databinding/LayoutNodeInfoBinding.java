/*
 * Binds layout_node_info through the small card's fields, so code written for
 * LayoutNodeInfoSmallBinding fills either card, with only the name view's type narrower.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnebex.xwidget.widget.XTextView;

/**
 * The views of layout_node_info, whose name label is an XTextView.
 */
public final class LayoutNodeInfoBinding extends LayoutNodeInfoSmallBinding {
    public LayoutNodeInfoBinding(View root, TextView nodeDuration, LinearLayout nodeInfoArea, TextView nodeLatTv, TextView nodeLngTv, XTextView nodeNameTv) {
        super(root, nodeDuration, nodeInfoArea, nodeLatTv, nodeLngTv, nodeNameTv);
    }
}
