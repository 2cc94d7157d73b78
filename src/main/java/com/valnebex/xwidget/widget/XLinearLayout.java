/*
 * LinearLayout whose constructor, after the standard LinearLayout setup, hands itself and its
 * layout attributes to XWidget.inject.
 */
package com.valnebex.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valnebex.xwidget.XWidget;

public final class XLinearLayout extends LinearLayout {
    public XLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        XWidget.inject(this, attrs);
    }
}
