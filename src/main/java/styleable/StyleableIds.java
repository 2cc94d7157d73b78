package styleable;

import app.tatavpn.android.ttword.R;

/**
 * The background attributes of the layout and image X widgets (res/values/attrs.xml).
 */
public final class StyleableIds {
    public static final int[] XFrameLayout = R.styleable.XFrameLayout;
    public static final int[] XImageButton = R.styleable.XImageButton;
    public static final int[] XImageView = R.styleable.XImageView;
    public static final int[] XLinearLayout = R.styleable.XLinearLayout;
    public static final int[] XRadioButton = R.styleable.XRadioButton;

    private StyleableIds() {
    }
}
