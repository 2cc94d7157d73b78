package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.tatavpn.android.ttword.R;

public class AdViewInflater {
    public final int layoutId;
    public final ViewGroup container;

    public AdViewInflater(ViewGroup container) {
        layoutId = R.layout.ad_native_small_card_layout;
        this.container = container;
    }

    public final View inflateAdView(LayoutInflater inflater) {
        if (layoutId != 0) {
            var root = container;
            // The view is attached only when a container exists. With a container, inflate returns
            // the container rather than the new view.
            var idVal = inflater.inflate(layoutId, root, root != null);
            return idVal;
        }
        // A zero layout id yields no view.
        return null;
    }
}
