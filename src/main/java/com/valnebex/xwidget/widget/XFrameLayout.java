/*
 * FrameLayout whose constructor, after the standard FrameLayout setup, hands itself and its layout
 * attributes to XWidget.inject.
 */
package com.valnebex.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valnebex.xwidget.XWidget;

public final class XFrameLayout extends FrameLayout {
    public XFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        XWidget.inject(this, attrs);
    }
}
