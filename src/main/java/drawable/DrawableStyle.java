/*
 * Holds one background's attributes as plain public fields, where 0, false or null means the
 * attribute was not given. mergeFrom fills every unset field from another style, so a style that
 * names only a few attributes takes the rest from the other, and merge does the same.
 */
package drawable;

import android.graphics.drawable.Drawable;

/**
 * One X widget background, as its parser read it: each field holds the attribute of its name
 * (solidColor is x_solid_color, corner is x_corner, and so on), read from the normal or the stated
 * attributes.
 */
public class DrawableStyle {
    public int solidColor;
    /**
     * Radius for every corner, or only for those that cornerType names, in AttrShapeDrawable.
     */
    public float corner;
    /**
     * AttrShapeDrawable draws a stroke only above 0 and rounds the width to whole pixels.
     */
    public float strokeBorder;
    public int strokeColor;
    public float gradientRadius;
    public int gradientStartColor;
    public int gradientCenterColor;
    public int gradientEndColor;
    /**
     * Passed straight to GradientDrawable's setGradientType.
     */
    public int solidGradient;
    /**
     * AttrShapeDrawable reads 2 as top to bottom, 3 and 4 as the diagonals, and anything else as
     * left to right.
     */
    public int gradientOrientation;
    /**
     * Bit flags, where 0 rounds all corners alike.
     */
    public int cornerType;
    public float shadowRadius;
    public int shadowColor;
    public float shadowDx;
    public float shadowDy;
    public float blurRadius;
    public int blurColor;
    public int blurType;
    public Drawable drawable;
    public int strokeGradientStartColor;
    public int strokeGradientEndColor;
    public int strokeGradientMiddleColor;
    public float strokeGradientOffsetX;
    public float strokeGradientOffsetX1;
    public float strokeGradientOffsetY;
    public float strokeGradientOffsetY1;
    public int textColor;
    public int colorFilter;
    public int state;
    public boolean rippleEnable;
    public int rippleColor;

    /** Takes the other style's value for every attribute this one left unset. */
    public void mergeFrom(DrawableStyle other) {
        // Because 0 means unset, a value deliberately set to 0 is replaced too: corner 0 here and
        // 8 in the other style ends as 8.
        if (solidColor == 0) solidColor = other.solidColor;
        if (corner == 0) corner = other.corner;
        if (strokeBorder == 0) strokeBorder = other.strokeBorder;
        if (strokeColor == 0) strokeColor = other.strokeColor;
        if (gradientRadius == 0) gradientRadius = other.gradientRadius;
        if (gradientStartColor == 0) gradientStartColor = other.gradientStartColor;
        if (gradientCenterColor == 0) gradientCenterColor = other.gradientCenterColor;
        if (gradientEndColor == 0) gradientEndColor = other.gradientEndColor;
        if (solidGradient == 0) solidGradient = other.solidGradient;
        if (gradientOrientation == 0) gradientOrientation = other.gradientOrientation;
        if (cornerType == 0) cornerType = other.cornerType;
        if (shadowRadius == 0) shadowRadius = other.shadowRadius;
        if (shadowColor == 0) shadowColor = other.shadowColor;
        if (shadowDx == 0) shadowDx = other.shadowDx;
        if (shadowDy == 0) shadowDy = other.shadowDy;
        if (blurRadius == 0) blurRadius = other.blurRadius;
        if (blurColor == 0) blurColor = other.blurColor;
        if (blurType == 0) blurType = other.blurType;
        // Only the reference is taken, so both styles then share the same drawable object.
        if (drawable == null) drawable = other.drawable;
        if (strokeGradientStartColor == 0) strokeGradientStartColor = other.strokeGradientStartColor;
        if (strokeGradientEndColor == 0) strokeGradientEndColor = other.strokeGradientEndColor;
        if (strokeGradientMiddleColor == 0) strokeGradientMiddleColor = other.strokeGradientMiddleColor;
        if (strokeGradientOffsetX == 0) strokeGradientOffsetX = other.strokeGradientOffsetX;
        if (strokeGradientOffsetX1 == 0) strokeGradientOffsetX1 = other.strokeGradientOffsetX1;
        if (strokeGradientOffsetY == 0) strokeGradientOffsetY = other.strokeGradientOffsetY;
        if (strokeGradientOffsetY1 == 0) strokeGradientOffsetY1 = other.strokeGradientOffsetY1;
        if (textColor == 0) textColor = other.textColor;
        if (colorFilter == 0) colorFilter = other.colorFilter;
        if (state == 0) state = other.state;
        // rippleEnable has no unset state, so the other style's flag always wins: true here
        // becomes false when the other holds false.
        if (rippleEnable != other.rippleEnable) rippleEnable = other.rippleEnable;
        if (rippleColor == 0) rippleColor = other.rippleColor;
    }

    /**
     * Same as mergeFrom.
     */
    public void merge(DrawableStyle other) {
        mergeFrom(other);
    }
}
