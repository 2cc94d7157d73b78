package styleable;

import app.tatavpn.android.ttword.R;

/**
 * The background attributes of the button-like X widgets (res/values/attrs.xml).
 */
public final class WidgetStyleable {
    public static final int[] XButton = R.styleable.XButton;
    public static final int[] XCheckBox = R.styleable.XCheckBox;
    public static final int[] XConstraintLayout = R.styleable.XConstraintLayout;
    public static final int[] XEditText = R.styleable.XEditText;

    private WidgetStyleable() {
    }
}
