package styleable;

import app.tatavpn.android.ttword.R;

/**
 * The background attributes of XView, XTextView and XRelativeLayout (res/values/attrs.xml).
 */
public final class WidgetStyleables {
    public static final int[] XView = R.styleable.XView;
    public static final int[] XTextView = R.styleable.XTextView;
    public static final int[] XRelativeLayout = R.styleable.XRelativeLayout;

    private WidgetStyleables() {
    }
}
