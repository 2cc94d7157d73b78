/*
 * Compact node info view that inflates the small node info layout into itself and binds five
 * required child views. It fills the title, latitude, longitude and duration text on request,
 * while showDetails and showSuccessState do nothing. The constructor checks each child in order
 * and throws, naming the first missing one. After a successful build, an infoAreaBackground
 * attribute, when set, becomes the info area's background.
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

import com.ss.vpn.tsev.widget.NodeInfoView;

import databinding.LayoutNodeInfoSmallBinding;

import kotlin.jvm.internal.Intrinsics;



public final class TNodeInfoViewSmall extends NodeInfoView {
    /**
     * Assigned only once all five child views are found. Each show method throws an
     * uninitialized-property exception if it is still null.
     */
    public LayoutNodeInfoSmallBinding binding;

    public TNodeInfoViewSmall(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_node_info_small, this);
        // viewId is advanced before each lookup so the final throw can name the view that failed.
        // With nodeDuration missing, it stays R.id.nodeDuration.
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
                        // Unlike in the full-size view, the title here is a plain TextView.
                        TextView nodeNameTv = findViewById(R.id.nodeNameTv);
                        if (nodeNameTv != null) {
                            this.binding = new LayoutNodeInfoSmallBinding(this, nodeDuration, nodeInfoArea, nodeLatTv, nodeLngTv, nodeNameTv);
                            // Attributes come from the same NodeInfoView styleable as the
                            // full-size view, with no default style attribute or resource.
                            TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.NodeInfoView, 0, 0);
                            Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr\u2026nfoView, defStyleAttr, 0)");
                            // The infoAreaBackground attribute is the background of the info area
                            Drawable infoAreaBackground = attributes.getDrawable(R.styleable.NodeInfoView_infoAreaBackground);
                            if (infoAreaBackground != null) {
                                setInfoAreaBg(infoAreaBackground);
                            }
                            // Recycling hands the TypedArray back for reuse, and it is not read
                            // after this.
                            attributes.recycle();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(viewId)));
    }

    private final void setInfoAreaBg(Drawable drawable) {
        LayoutNodeInfoSmallBinding binding = this.binding;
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
     * The text is set as given, and a null text leaves the view empty.
     */
    @Override
    public final void showDuration(String text) {
        LayoutNodeInfoSmallBinding binding = this.binding;
        if (binding != null) {
            binding.nodeDuration.setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void showLatLng(String lat, String lng) {
        LayoutNodeInfoSmallBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.nodeLatTv.setText(lat);
        // The field is read again and rechecked before the longitude is set.
        LayoutNodeInfoSmallBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.nodeLngTv.setText(lng);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void showTitle(String title) {
        LayoutNodeInfoSmallBinding binding = this.binding;
        if (binding != null) {
            binding.nodeNameTv.setText(title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
