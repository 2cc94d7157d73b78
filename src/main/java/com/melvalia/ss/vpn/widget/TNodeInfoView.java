/*
 * Builds a node info view by inflating a layout into itself, checking each required child view in
 * turn, and binding them. It then applies an optional info-area background from the NodeInfoView
 * styled attributes. The show methods write text into the bound views, and each first checks that
 * binding is set, otherwise throwing an uninitialized-property exception.
 */
package com.melvalia.ss.vpn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tatavpn.android.ttword.R;

import com.valnebex.xwidget.widget.XTextView;
import com.ss.vpn.tsev.widget.NodeInfoView;

import databinding.LayoutNodeInfoBinding;

import kotlin.jvm.internal.Intrinsics;



/**
 * Full-size node info view. It inflates layout_node_info into itself and shows the node name,
 * latitude, longitude and how long the connection has lasted. showDetails and
 * showSuccessState do nothing here.
 */
public final class TNodeInfoView extends NodeInfoView {
    /**
     * Set only at the end of a successful constructor. If a required view is missing, it stays
     * null and the constructor throws.
     */
    public LayoutNodeInfoBinding binding;

    public TNodeInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_node_info, this);
        // viewId tracks the view currently being looked up, so on failure the exception names the
        // first missing one. For example, if nodeLatTv is absent, viewId holds R.id.nodeLatTv when
        // the throw runs.
        int viewId = R.id.nodeDuration;
        TextView nodeDuration = findViewById(R.id.nodeDuration);
        if (nodeDuration != null) {
            viewId = R.id.nodeInfoArea;
            LinearLayout nodeInfoArea = findViewById(R.id.nodeInfoArea);
            if (nodeInfoArea != null) {
                viewId = R.id.nodeLatTv;
                TextView nodeLatTv = findViewById(R.id.nodeLatTv);
                if (nodeLatTv != null) {
                    viewId = R.id.nodeLngTv;
                    TextView nodeLngTv = findViewById(R.id.nodeLngTv);
                    if (nodeLngTv != null) {
                        viewId = R.id.nodeNameTv;
                        XTextView nodeNameTv = findViewById(R.id.nodeNameTv);
                        if (nodeNameTv != null) {
                            this.binding = new LayoutNodeInfoBinding(this, nodeDuration, nodeInfoArea, nodeLatTv, nodeLngTv, nodeNameTv);
                            // Default style attribute and default style resource are both 0, so
                            // values come only from the XML attributes and the theme.
                            TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.NodeInfoView, 0, 0);
                            Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr\u2026nfoView, defStyleAttr, 0)");
                            // The infoAreaBackground attribute is the background of the info area
                            Drawable infoAreaBackground = attributes.getDrawable(R.styleable.NodeInfoView_infoAreaBackground);
                            if (infoAreaBackground != null) {
                                setInfoAreaBg(infoAreaBackground);
                            }
                            // The TypedArray must be recycled after reading, and every path that
                            // reaches this line recycles it.
                            attributes.recycle();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById lookup returned null, and the message includes that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(viewId)));
    }

    private final void setInfoAreaBg(Drawable drawable) {
        LayoutNodeInfoBinding binding = this.binding;
        if (binding != null) {
            binding.nodeInfoArea.setBackground(drawable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void showDetails() {
    }

    @Override
    public final void showSuccessState() {
    }

    /**
     * Only the given text is set, and any formatting of the duration is left to the caller.
     */
    @Override
    public final void showDuration(String text) {
        LayoutNodeInfoBinding binding = this.binding;
        if (binding != null) {
            binding.nodeDuration.setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void showLatLng(String lat, String lng) {
        LayoutNodeInfoBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.nodeLatTv.setText(lat);
        // The field is read and checked again before the second setText.
        LayoutNodeInfoBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.nodeLngTv.setText(lng);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void showTitle(String title) {
        LayoutNodeInfoBinding binding = this.binding;
        if (binding != null) {
            binding.nodeNameTv.setText(title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
