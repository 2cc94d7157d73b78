/*
 * Configures everything once, in the constructor, from a DrawableStyle whose zero fields count as
 * unset.
 */
package drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * The shape an X widget's attributes describe: a solid colour, or a gradient when gradient colours
 * are given; corners, on all sides or on those that corner_type names; a stroke.
 */
public class AttrShapeDrawable extends GradientDrawable {
    public final DrawableStyle style;

    public AttrShapeDrawable(DrawableStyle style) {
        this.style = style;
        // A non-zero start or end colour picks the gradient over solidColor, and a non-zero centre
        // colour adds a third stop.
        if (style.gradientStartColor != 0 || style.gradientEndColor != 0) {
            setColors(style.gradientCenterColor != 0
                    ? new int[]{style.gradientStartColor, style.gradientCenterColor, style.gradientEndColor}
                    : new int[]{style.gradientStartColor, style.gradientEndColor});
            setGradientType(style.solidGradient);
            setOrientation(orientation(style.gradientOrientation));
            // The radius only matters for a radial gradient type.
            if (style.gradientRadius > 0) setGradientRadius(style.gradientRadius);
        } else {
            setColor(style.solidColor);
        }
        float r = style.corner;
        int corners = style.cornerType;
        if (corners == 0) {
            setCornerRadius(r);
        } else {
            // has needs every bit of the flag: cornerType 0x09 rounds the top-left and top-right
            // only, giving radii r,r,r,r,0,0,0,0.
            float lt = has(corners, 0x01) ? r : 0, rt = has(corners, 0x08) ? r : 0;
            float lb = has(corners, 0x16) ? r : 0, rb = has(corners, 0x32) ? r : 0;
            // Radii go in x,y pairs clockwise from top-left: top-left, top-right, bottom-right,
            // bottom-left.
            setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
        }
        // The width is rounded to whole pixels, so 1.5 draws 2.
        if (style.strokeBorder > 0) setStroke(Math.round(style.strokeBorder), style.strokeColor);
    }

    private static boolean has(int flags, int flag) {
        return (flags & flag) == flag;
    }

    private static Orientation orientation(int value) {
        switch (value) {
            case 2: return Orientation.TOP_BOTTOM;
            case 3: return Orientation.TL_BR;
            case 4: return Orientation.TR_BL;
            // Unset 0, 1 and any other unlisted code all give left to right.
            default: return Orientation.LEFT_RIGHT;
        }
    }
}
