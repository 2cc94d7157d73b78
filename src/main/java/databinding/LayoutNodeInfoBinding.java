package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnebex.xwidget.widget.XTextView;
/**
 * The views of layout_node_info that the node card fills.
 */
public final class LayoutNodeInfoBinding {
    public final View root;
    public final TextView nodeDuration;
    public final LinearLayout nodeInfoArea;
    public final TextView nodeLatTv;
    public final TextView nodeLngTv;
    public final XTextView nodeNameTv;

    public LayoutNodeInfoBinding(View root, TextView nodeDuration, LinearLayout nodeInfoArea, TextView nodeLatTv, TextView nodeLngTv, XTextView nodeNameTv) {
        this.root = root;
        this.nodeDuration = nodeDuration;
        this.nodeInfoArea = nodeInfoArea;
        this.nodeLatTv = nodeLatTv;
        this.nodeLngTv = nodeLngTv;
        this.nodeNameTv = nodeNameTv;
    }
}
