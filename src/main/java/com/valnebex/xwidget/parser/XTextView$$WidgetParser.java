/*
 * Builds a text view's background Drawable from XML attributes read through R.styleable.XTextView.
 * parseDrawable first reads a state value at index 20 and image attributes at 6 and 27. With state
 * 0 and a normal image, that image is returned as is; with both images, they are paired in a
 * StateSwitchDrawable. Otherwise fromNormalTypeArray, and for a nonzero state also
 * fromStatedTypeArray, fill DrawableStyle objects wrapped in AttrShapeDrawable, with a
 * TintedStateDrawable around the result when the ripple flag is set. The TypedArray is recycled
 * before every return, after its last read.
 */
package com.valnebex.xwidget.parser;

import drawable.AttrShapeDrawable;
import drawable.DrawableStyle;
import drawable.StateSwitchDrawable;
import drawable.TintedStateDrawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.valnebex.xwidget.IWidgetParser;

import app.tatavpn.android.ttword.R;

public class XTextView$$WidgetParser implements IWidgetParser {

    /**
     * Reads the normal-look attributes by position in R.styleable.XTextView, so each index
     * must match that array's order. Unset colours default to transparent and dimensions to 0.
     */
    public DrawableStyle fromNormalTypeArray(TypedArray typedArray) {
        DrawableStyle drawableStyle = new DrawableStyle();
        drawableStyle.solidColor = typedArray.getColor(18, Color.TRANSPARENT);
        // getDimension converts to pixels, so corner, stroke, shadow, blur and offset values are
        // stored already in pixels.
        drawableStyle.corner = typedArray.getDimension(4, 0);
        drawableStyle.strokeBorder = typedArray.getDimension(50, 0);
        drawableStyle.strokeColor = typedArray.getColor(51, Color.TRANSPARENT);
        drawableStyle.gradientRadius = typedArray.getDimension(10, 0);
        drawableStyle.gradientStartColor = typedArray.getColor(11, Color.TRANSPARENT);
        drawableStyle.gradientCenterColor = typedArray.getColor(7, Color.TRANSPARENT);
        drawableStyle.gradientEndColor = typedArray.getColor(8, Color.TRANSPARENT);
        drawableStyle.solidGradient = typedArray.getInt(19, 0);
        drawableStyle.gradientOrientation = typedArray.getInt(9, 0);
        drawableStyle.cornerType = typedArray.getInt(5, 0);
        drawableStyle.shadowRadius = typedArray.getDimension(17, 0);
        // shadowColor here, and textColor at index 60, default to the literal 0, the same int as
        // Color.TRANSPARENT.
        drawableStyle.shadowColor = typedArray.getColor(14, 0);
        drawableStyle.shadowDx = typedArray.getDimension(15, 0);
        drawableStyle.shadowDy = typedArray.getDimension(16, 0);
        drawableStyle.blurRadius = typedArray.getDimension(1, 0);
        drawableStyle.blurColor = typedArray.getColor(0, Color.TRANSPARENT);
        drawableStyle.blurType = typedArray.getInt(2, 0);
        // getDrawable gives null when index 6 is unset; parseDrawable checks the same index for
        // its image-only shortcut.
        drawableStyle.drawable = typedArray.getDrawable(6);

        // The stroke-gradient indices are not in field order: end 53, middle 54, offsets 55 to 58,
        // and start last at 59.
        drawableStyle.strokeGradientStartColor = typedArray.getColor(59, Color.TRANSPARENT);
        drawableStyle.strokeGradientEndColor = typedArray.getColor(53, Color.TRANSPARENT);
        drawableStyle.strokeGradientMiddleColor = typedArray.getColor(54, Color.TRANSPARENT);
        drawableStyle.strokeGradientOffsetX = typedArray.getDimension(55, 0);
        drawableStyle.strokeGradientOffsetX1 = typedArray.getDimension(56, 0);
        drawableStyle.strokeGradientOffsetY = typedArray.getDimension(57, 0);
        drawableStyle.strokeGradientOffsetY1 = typedArray.getDimension(58, 0);
        drawableStyle.textColor = typedArray.getColor(60, 0);
        // Unlike the other colours, the colour filter defaults to opaque white (0xffffffff), not
        // transparent.
        drawableStyle.colorFilter = typedArray.getColor(3, 0xffffffff);
        return drawableStyle;
    }

    // Same fields as the normal style, read from the stated attribute counterparts
    public DrawableStyle fromStatedTypeArray(TypedArray typedArray) {
        // Each stated index differs from its normal one, e.g. colour 18 -> 37 and colour filter 3 -> 24,
        // and the defaults are the same.
        DrawableStyle drawableStyle = new DrawableStyle();
        // Indices 0–11 map by +21, 14–19 by +19 and 50–60 by −11; for example stroke colour 51
        // becomes 40 and text colour 60 becomes 49.
        drawableStyle.solidColor = typedArray.getColor(37, Color.TRANSPARENT);
        drawableStyle.corner = typedArray.getDimension(25, 0);
        drawableStyle.strokeBorder = typedArray.getDimension(39, 0);
        drawableStyle.strokeColor = typedArray.getColor(40, Color.TRANSPARENT);
        drawableStyle.gradientRadius = typedArray.getDimension(31, 0);
        drawableStyle.gradientStartColor = typedArray.getColor(32, Color.TRANSPARENT);
        drawableStyle.gradientCenterColor = typedArray.getColor(28, Color.TRANSPARENT);
        drawableStyle.gradientEndColor = typedArray.getColor(29, Color.TRANSPARENT);
        drawableStyle.solidGradient = typedArray.getInt(38, 0);
        drawableStyle.gradientOrientation = typedArray.getInt(30, 0);
        drawableStyle.cornerType = typedArray.getInt(26, 0);
        drawableStyle.shadowRadius = typedArray.getDimension(36, 0);
        drawableStyle.shadowColor = typedArray.getColor(33, 0);
        drawableStyle.shadowDx = typedArray.getDimension(34, 0);
        drawableStyle.shadowDy = typedArray.getDimension(35, 0);
        drawableStyle.blurRadius = typedArray.getDimension(22, 0);
        drawableStyle.blurColor = typedArray.getColor(21, Color.TRANSPARENT);
        drawableStyle.blurType = typedArray.getInt(23, 0);
        // When parseDrawable gets here with only the stated image set, that image becomes this
        // style's drawable.
        drawableStyle.drawable = typedArray.getDrawable(27);

        drawableStyle.strokeGradientStartColor = typedArray.getColor(48, Color.TRANSPARENT);
        drawableStyle.strokeGradientEndColor = typedArray.getColor(42, Color.TRANSPARENT);
        drawableStyle.strokeGradientMiddleColor = typedArray.getColor(43, Color.TRANSPARENT);
        drawableStyle.strokeGradientOffsetX = typedArray.getDimension(44, 0);
        drawableStyle.strokeGradientOffsetX1 = typedArray.getDimension(45, 0);
        drawableStyle.strokeGradientOffsetY = typedArray.getDimension(46, 0);
        drawableStyle.strokeGradientOffsetY1 = typedArray.getDimension(47, 0);
        drawableStyle.textColor = typedArray.getColor(49, 0);
        drawableStyle.colorFilter = typedArray.getColor(24, 0xffffffff);
        return drawableStyle;
    }

    @Override
    public Drawable parseDrawable(Context context, AttributeSet attributeSet, Drawable drawable) {
        Resources resources = context.getResources();
        // obtainAttributes reads the attribute set without applying a theme or default style,
        // unlike Context.obtainStyledAttributes.
        TypedArray typedArray = resources.obtainAttributes(attributeSet, R.styleable.XTextView);
        // State 0, also the value when unset, means there is no stated look; any other value is
        // passed on unchanged.
        int state = typedArray.getInt(20, 0);
        Drawable normalImage = typedArray.getDrawable(6);
        // In this case no shape, ripple or stated attribute is read.
        if (state == 0 && normalImage != null) {
            typedArray.recycle();
            return normalImage;
        }
        Drawable statedImage = typedArray.getDrawable(27);
        // A state-0 call with a normal image has already returned, so reaching this with both
        // images means a nonzero state; e.g. state 2 gives StateSwitchDrawable(2, normal, stated).
        if (normalImage != null && statedImage != null) {
            typedArray.recycle();
            return new StateSwitchDrawable(state, normalImage, statedImage);
        }
        // Reached when at least one image is missing. A lone stated image is not returned
        // directly; it only lands in the stated style's drawable.
        boolean rippleEnable = typedArray.getBoolean(13, false);
        int rippleColor = typedArray.getColor(12, Color.TRANSPARENT);
        // fromNormalTypeArray reads index 6 again, so with a nonzero state and only the normal
        // image set, that image ends up in the normal style.
        DrawableStyle drawableStyle = fromNormalTypeArray(typedArray);
        // State and ripple settings are not read by fromNormalTypeArray, so they are copied onto
        // the style before any drawable is built from it.
        drawableStyle.state = state;
        drawableStyle.rippleEnable = rippleEnable;
        drawableStyle.rippleColor = rippleColor;
        // State 0 here means the normal image was null; only the normal style is used.
        if (state == 0) {
            typedArray.recycle();
            // ColorStateList.valueOf makes a single-colour list, so the ripple colour is the same
            // in every state.
            if (rippleEnable)
                return new TintedStateDrawable(ColorStateList.valueOf(rippleColor), new AttrShapeDrawable(drawableStyle), drawableStyle);
            else
                return new AttrShapeDrawable(drawableStyle);
        }
        DrawableStyle statedDrawableStyle = fromStatedTypeArray(typedArray);
        // mergeFrom receives the normal style only after the stated fields are read; state is
        // assigned afterwards so the stated style keeps the parsed value whatever the merge did.
        statedDrawableStyle.mergeFrom(drawableStyle);
        statedDrawableStyle.state = state;
        // src holds the normal look and dst the stated look; both share the parsed state in one
        // StateSwitchDrawable.
        AttrShapeDrawable src = new AttrShapeDrawable(drawableStyle);
        AttrShapeDrawable dst = new AttrShapeDrawable(statedDrawableStyle);
        // Recycled only after both styles are built, since a recycled TypedArray cannot be read.
        typedArray.recycle();
        if (!rippleEnable)
            return new StateSwitchDrawable(state, src, dst);
        else
            return new TintedStateDrawable(ColorStateList.valueOf(rippleColor), new StateSwitchDrawable(state, src, dst), drawableStyle);
    }
}
