package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of layout_node_info_small (and of layout_node_info, whose name is an XTextView) that
 * the node card fills.
 */
public class LayoutNodeInfoSmallBinding {
    public final View root;
    public final TextView nodeDuration;
    public final LinearLayout nodeInfoArea;
    public final TextView nodeLatTv;
    public final TextView nodeLngTv;
    /**
     * Typed TextView so that layout_node_info's XTextView fits here too.
     */
    public final TextView nodeNameTv;

    /**
     * The views are passed in, not looked up, and none is checked for null here.
     */
    public LayoutNodeInfoSmallBinding(View root, TextView nodeDuration, LinearLayout nodeInfoArea, TextView nodeLatTv, TextView nodeLngTv, TextView nodeNameTv) {
        this.root = root;
        this.nodeDuration = nodeDuration;
        this.nodeInfoArea = nodeInfoArea;
        this.nodeLatTv = nodeLatTv;
        this.nodeLngTv = nodeLngTv;
        this.nodeNameTv = nodeNameTv;
    }
}
