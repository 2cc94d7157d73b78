package drawable;

import android.graphics.drawable.Drawable;

/**
 * One X widget background, as its parser read it. The fields carry the XView/XTextView parsers'
 * names; what each holds is the attribute at the index those parsers read it from:
 * color = solid_color, borderWidth = corner, gradientOrientation = corner_type,
 * shadowRadius/shadowColor = stroke_border/stroke_color, strokeColor/borderColor/borderSweepColor =
 * gradient_start/center/end_color, borderStyle = solid_gradient (the gradient type),
 * shape = gradient_orientation, strokeWidth = gradient_radius, gradientRadius = shadow_radius,
 * gradientRadialCenterColor/X/Y = shadow_color/dx/dy, dottedSpacing/textHighLighterColor/
 * textHighLighterIndicator = blur_radius/color/type, imageDrawable = drawable,
 * gradientCenterColor/StartColor/EndColor = stroke_gradient_start/end/middle_color, gradientCenterX/Y
 * and top/bottomGradientPadding = the stroke gradient offsets, pressedBackgroundColor = text_color,
 * rippleColor = color_filter, tinted/tintColor = ripple_enable/ripple_color. The other parser
 * families read the same indices under their own names (their subclasses resolve them here).
 */
public class DrawableStyle {
    public int color;
    public float borderWidth;
    public float shadowRadius;
    public int shadowColor;
    public float strokeWidth;
    public int strokeColor;
    public int borderColor;
    public int borderSweepColor;
    public int borderStyle;
    public int shape;
    public int gradientOrientation;
    public float gradientRadius;
    public int gradientRadialCenterColor;
    public float gradientRadialCenterX;
    public float gradientRadialCenterY;
    public float dottedSpacing;
    public int textHighLighterColor;
    public int textHighLighterIndicator;
    public Drawable imageDrawable;
    public int gradientCenterColor;
    public int gradientStartColor;
    public int gradientEndColor;
    public float gradientCenterX;
    public float gradientCenterY;
    public float topGradientPadding;
    public float bottomGradientPadding;
    public int pressedBackgroundColor;
    public int rippleColor;
    public int state;
    public boolean tinted;
    public int tintColor;
    private boolean resolved;

    /** Moves a subclass's own names into these fields, once. */
    protected void resolveNames() {
    }

    final void resolve() {
        if (!resolved) {
            resolved = true;
            resolveNames();
        }
    }

    /** Takes the other style's value for every attribute this one left unset. */
    public void mergeFrom(DrawableStyle other) {
        resolve();
        other.resolve();
        if (color == 0) color = other.color;
        if (borderWidth == 0) borderWidth = other.borderWidth;
        if (shadowRadius == 0) shadowRadius = other.shadowRadius;
        if (shadowColor == 0) shadowColor = other.shadowColor;
        if (strokeWidth == 0) strokeWidth = other.strokeWidth;
        if (strokeColor == 0) strokeColor = other.strokeColor;
        if (borderColor == 0) borderColor = other.borderColor;
        if (borderSweepColor == 0) borderSweepColor = other.borderSweepColor;
        if (borderStyle == 0) borderStyle = other.borderStyle;
        if (shape == 0) shape = other.shape;
        if (gradientOrientation == 0) gradientOrientation = other.gradientOrientation;
        if (gradientRadius == 0) gradientRadius = other.gradientRadius;
        if (gradientRadialCenterColor == 0) gradientRadialCenterColor = other.gradientRadialCenterColor;
        if (gradientRadialCenterX == 0) gradientRadialCenterX = other.gradientRadialCenterX;
        if (gradientRadialCenterY == 0) gradientRadialCenterY = other.gradientRadialCenterY;
        if (dottedSpacing == 0) dottedSpacing = other.dottedSpacing;
        if (textHighLighterColor == 0) textHighLighterColor = other.textHighLighterColor;
        if (textHighLighterIndicator == 0) textHighLighterIndicator = other.textHighLighterIndicator;
        if (imageDrawable == null) imageDrawable = other.imageDrawable;
        if (gradientCenterColor == 0) gradientCenterColor = other.gradientCenterColor;
        if (gradientStartColor == 0) gradientStartColor = other.gradientStartColor;
        if (gradientEndColor == 0) gradientEndColor = other.gradientEndColor;
        if (gradientCenterX == 0) gradientCenterX = other.gradientCenterX;
        if (gradientCenterY == 0) gradientCenterY = other.gradientCenterY;
        if (topGradientPadding == 0) topGradientPadding = other.topGradientPadding;
        if (bottomGradientPadding == 0) bottomGradientPadding = other.bottomGradientPadding;
        if (pressedBackgroundColor == 0) pressedBackgroundColor = other.pressedBackgroundColor;
        if (rippleColor == 0) rippleColor = other.rippleColor;
        if (state == 0) state = other.state;
        if (tinted != other.tinted) tinted = other.tinted;
        if (tintColor == 0) tintColor = other.tintColor;
    }

    public void merge(DrawableStyle other) {
        mergeFrom(other);
    }
}
