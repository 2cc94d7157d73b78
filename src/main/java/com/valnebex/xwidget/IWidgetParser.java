package com.valnebex.xwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Builds a view's background from its X attributes. One parser per widget class, named
 * com.valnebex.xwidget.parser.<SimpleName>$$WidgetParser.
 */
public interface IWidgetParser {
    /**
     * Receives the view's current background; whatever it returns becomes the new background.
     */
    Drawable parseDrawable(Context context, AttributeSet attrs, Drawable drawable);
}
