package shape;

import android.graphics.drawable.Drawable;

/**
 * drawable.DrawableStyle under the names of the XButton, XCheckBox, XConstraintLayout and XEditText
 * parsers, which read the same attribute indices (noted per field).
 */
public class DrawableStyle extends drawable.DrawableStyle {
    public int solidColor; // 18 solid_color
    public float corner; // 4 corner
    public float strokeBorder; // 50 stroke_border
    public int strokeBorderColor; // 51 stroke_color
    public int tintColor; // 60 text_color
    public float shadowRadius; // 10 gradient_radius
    public int shadowColor; // 11 gradient_start_color
    public int blurColor; // 7 gradient_center_color
    public int rippleColor; // 8 gradient_end_color
    public int gradientOrientation; // 19 solid_gradient
    public int cornerType; // 9 gradient_orientation
    public int solidGradient; // 5 corner_type
    public int textColor; // 14 shadow_color
    public float shadowDx; // 15
    public float shadowDy; // 16
    public float blurRadius; // 1
    public int imageColorFilter; // 0 blur_color
    public int blurType; // 2
    public Drawable baseDrawable; // 6 drawable
    public int strokeGradientColor; // 59 stroke_gradient_start_color
    public float strokeGradientOffset0; // 55
    public float strokeGradientOffset1; // 56
    public float strokeGradientOffset2; // 57
    public float strokeGradientOffset3; // 58
    public int stateTextColor; // 3 color_filter
    public int stateType; // 20 state
    public boolean rippleEnable; // 13 ripple_enable
    public int shadowColorTint; // 12 ripple_color

    @Override
    protected void resolveNames() {
        color = solidColor;
        borderWidth = corner;
        super.shadowRadius = strokeBorder;
        super.shadowColor = strokeBorderColor;
        pressedBackgroundColor = tintColor;
        strokeWidth = shadowRadius;
        strokeColor = shadowColor;
        borderColor = blurColor;
        borderSweepColor = rippleColor;
        borderStyle = gradientOrientation;
        shape = cornerType;
        super.gradientOrientation = solidGradient;
        gradientRadialCenterColor = textColor;
        gradientRadialCenterX = shadowDx;
        gradientRadialCenterY = shadowDy;
        dottedSpacing = blurRadius;
        textHighLighterColor = imageColorFilter;
        textHighLighterIndicator = blurType;
        imageDrawable = baseDrawable;
        gradientCenterColor = strokeGradientColor;
        gradientCenterX = strokeGradientOffset0;
        gradientCenterY = strokeGradientOffset1;
        topGradientPadding = strokeGradientOffset2;
        bottomGradientPadding = strokeGradientOffset3;
        super.rippleColor = stateTextColor;
        state = stateType;
        tinted = rippleEnable;
        super.tintColor = shadowColorTint;
    }
}
