/*
 * Looks up the parser generated for a view's class and lets it build a background from the
 * attributes and the current background. It sets the result and makes the view clickable when the
 * result reacts to presses. Parsers are created by reflection on first use and cached, and any
 * exception is logged instead of thrown.
 */
package com.valnebex.xwidget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives a view the background its X attributes describe, through the parser of its class.
 */
public final class XWidget {
    /**
     * Keyed by exact runtime class and touched only inside the synchronized parserOf.
     */
    private static final Map<Class<?>, IWidgetParser> parsers = new HashMap<>();

    private XWidget() {
    }

    public static void inject(View view, AttributeSet attrs) {
        try {
            Drawable background = parserOf(view.getClass()).parseDrawable(view.getContext(), attrs, view.getBackground());
            // A ripple or a pressed look only shows on a view that takes clicks.
            if (background instanceof RippleDrawable || isPressedList(background)) {
                view.setClickable(true);
            }
            // Whatever the parser returns replaces the old background, so a null result clears it.
            view.setBackground(background);
        } catch (Exception e) {
            Log.w("XWidget", "no background for " + view.getClass().getName(), e);
        }
    }

    private static synchronized IWidgetParser parserOf(Class<?> type) throws ReflectiveOperationException {
        IWidgetParser parser = parsers.get(type);
        if (parser == null) {
            // Only the simple name counts, so a subclass needs a parser under its own name, and
            // same-named classes in different packages share one.
            parser = (IWidgetParser) Class.forName("com.valnebex.xwidget.parser." + type.getSimpleName() + "$$WidgetParser")
                    .getDeclaredConstructor().newInstance();
            parsers.put(type, parser);
        }
        return parser;
    }

    private static boolean isPressedList(Drawable drawable) {
        if (!(drawable instanceof StateListDrawable)) {
            return false;
        }
        StateListDrawable list = (StateListDrawable) drawable;
        for (int i = 0; i < list.getStateCount(); i++) {
            // A pressed state anywhere in any entry's set counts, even when combined with other
            // states.
            for (int state : list.getStateSet(i)) {
                if (state == android.R.attr.state_pressed) {
                    return true;
                }
            }
        }
        return false;
    }
}
