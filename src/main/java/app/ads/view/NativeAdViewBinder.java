/*
 * Names the layout a native ad is inflated into and an optional container for it.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tatavpn.android.ttword.R;

public class NativeAdViewBinder {
    public final int layoutId;
    public final ViewGroup container;

    public NativeAdViewBinder(ViewGroup container) {
        layoutId = R.layout.ad_native_small_card_layout;
        this.container = container;
    }

    public NativeAdViewBinder(int layoutId) {
        this.layoutId = layoutId;
        this.container = null;
    }

    public final View createView(LayoutInflater inflater) {
        if (layoutId != 0) {
            var root = container;
            // With a container, inflate attaches the view and returns the container itself;
            // without one it returns the unattached inflated view. A layout id of 0 yields null.
            return inflater.inflate(layoutId, root, root != null);
        }
        return null;
    }

    /**
     * Called with the new view before the ad fills it. Nothing to do by default.
     */
    public void onViewCreated(View view) {
    }
}
