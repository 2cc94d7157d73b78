/* Stand-in for Google Mobile Ads: the media area of a native ad (empty). */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    /**
     * Ignored here; Google Mobile Ads scales the main image with it.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
