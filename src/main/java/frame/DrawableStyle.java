package frame;

/**
 * drawable.DrawableStyle under the names of the XFrameLayout, XImageButton, XImageView,
 * XLinearLayout and XRadioButton parsers, which read the same attribute indices (noted per field).
 */
public class DrawableStyle extends drawable.DrawableStyle {
    public float strokeWidth; // 4 corner
    public float dashWidth; // 50 stroke_border
    public int strokeColor; // 51 stroke_color
    public float cornerRadius; // 10 gradient_radius
    public int gradientStartColor; // 11
    public int gradientCenterColor; // 7
    public int gradientEndColor; // 8
    public int gradientType; // 19 solid_gradient
    public int gradientOrientation; // 9
    public int gradientShape; // 5 corner_type
    public int shadowColor; // 14
    public float shadowBlur; // 15 shadow_dx
    public float shadowDx; // 16 shadow_dy
    public float shadowDy; // 1 blur_radius
    public int textColor; // 0 blur_color
    public int textStyle; // 2 blur_type
    public android.graphics.drawable.Drawable background; // 6 drawable
    public int iconColor; // 59 stroke_gradient_start_color
    public int leftColor; // 53 stroke_gradient_end_color
    public int topColor; // 54 stroke_gradient_middle_color
    public float leftWidth; // 55
    public float bottomWidth; // 56
    public float rightWidth; // 57
    public float topWidth; // 58
    public int iconTint; // 60 text_color
    public int fallbackColor; // 3 color_filter

    @Override
    protected void resolveNames() {
        borderWidth = strokeWidth;
        shadowRadius = dashWidth;
        super.shadowColor = strokeColor;
        super.strokeWidth = cornerRadius;
        super.strokeColor = gradientStartColor;
        borderColor = gradientCenterColor;
        borderSweepColor = gradientEndColor;
        borderStyle = gradientType;
        shape = gradientOrientation;
        super.gradientOrientation = gradientShape;
        gradientRadialCenterColor = shadowColor;
        gradientRadialCenterX = shadowBlur;
        gradientRadialCenterY = shadowDx;
        dottedSpacing = shadowDy;
        textHighLighterColor = textColor;
        textHighLighterIndicator = textStyle;
        imageDrawable = background;
        super.gradientCenterColor = iconColor;
        super.gradientStartColor = leftColor;
        super.gradientEndColor = topColor;
        gradientCenterX = leftWidth;
        gradientCenterY = bottomWidth;
        topGradientPadding = rightWidth;
        bottomGradientPadding = topWidth;
        pressedBackgroundColor = iconTint;
        rippleColor = fallbackColor;
    }
}
