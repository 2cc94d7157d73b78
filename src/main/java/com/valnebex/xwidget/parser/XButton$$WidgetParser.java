/*
 * Builds the background Drawable for an XButton from its XML attributes. parseDrawable reads the
 * XButton styleable once. It returns a supplied drawable directly when that settles the case.
 * Otherwise it fills a DrawableStyle for the normal look through fromNormalTypeArray and, when a
 * state type is set, a second one through fromStatedTypeArray. These styles become
 * AttrShapeDrawable instances, joined by a StateSwitchDrawable when there are two and wrapped in a
 * TintedStateDrawable when ripple is on. All three methods share one TypedArray, which must stay
 * unrecycled until the last read.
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

/**
 * Has no fields, so one instance can serve any number of parse calls.
 */
public class XButton$$WidgetParser implements IWidgetParser {

    /**
     * Every path recycles the array once before returning. Example: with stateType 0, no drawable
     * at index 6 and ripple off, the result is a bare AttrShapeDrawable of the normal style.
     */
    @Override
    public Drawable parseDrawable(Context context, AttributeSet attrs, Drawable defDrawable) {
        Resources resources = context.getResources();
        // Every index passed to the getters below is a position in R.styleable.XButton, valid only
        // while that styleable keeps its attribute order.
        TypedArray array = resources.obtainAttributes(attrs, R.styleable.XButton);

        Drawable constantState = null;
        // Zero means there is no stated variant. Any other value is passed unchanged to
        // StateSwitchDrawable and stored on both styles.
        final int stateType = array.getInt(20, 0);
        Drawable normalBaseDrawable = array.getDrawable(6);
        // A drawable at index 6 with no state type wins outright, and the shape, stroke, shadow
        // and ripple attributes are then ignored.
        if (stateType == 0 && normalBaseDrawable != null) {
            array.recycle();
            return normalBaseDrawable;
        }
        Drawable statedBaseDrawable = array.getDrawable(27);
        // The normal drawable can only be non-null here when stateType is non-zero, because the
        // zero case has already returned. When only one of the two drawables is given, control
        // falls through and that drawable reaches the style through its drawable field.
        if (normalBaseDrawable != null && statedBaseDrawable != null) {
            array.recycle();
            return new StateSwitchDrawable(stateType, normalBaseDrawable, statedBaseDrawable);
        }

        // When the attributes are absent, ripple is off and its color is 0.
        boolean rippleEnable = array.getBoolean(13, false);
        int rippleColor = array.getColor(12, 0);

        DrawableStyle normalStyle = fromNormalTypeArray(array);
        // fromNormalTypeArray does not read these three fields, so they are set on the returned
        // style afterwards.
        normalStyle.state = stateType;
        normalStyle.rippleEnable = rippleEnable;
        normalStyle.rippleColor = rippleColor;

        // Recycling before the drawables are built works because normalStyle already holds every
        // value read from the array.
        if (stateType == 0) {
            array.recycle();
            if (rippleEnable) {
                // The tint list is ColorStateList.valueOf(rippleColor), one color for all states.
                // normalStyle is passed to the wrapper as well.
                constantState = new TintedStateDrawable(
                        ColorStateList.valueOf(rippleColor), new AttrShapeDrawable(normalStyle), normalStyle);
            } else {
                constantState = new AttrShapeDrawable(normalStyle);
            }
        } else {
            // The stated style must be read before the recycle below, because a recycled
            // TypedArray must not be accessed.
            DrawableStyle statedStyle = fromStatedTypeArray(array);
            // state is assigned after mergeFrom, so whatever mergeFrom writes, the stated style
            // ends with stateType.
            statedStyle.mergeFrom(normalStyle);
            statedStyle.state = stateType;
            // Each style gets its own AttrShapeDrawable, so the switch holds a distinct object for
            // each look.
            AttrShapeDrawable normalDrawable = new AttrShapeDrawable(normalStyle);
            AttrShapeDrawable statedDrawable = new AttrShapeDrawable(statedStyle);
            array.recycle();

            if (!rippleEnable) {
                constantState = new StateSwitchDrawable(stateType, normalDrawable, statedDrawable);
            } else {
                // The wrapper covers the whole StateSwitchDrawable, so the tint applies over both
                // looks. The style handed to it is still the normal one.
                constantState = new TintedStateDrawable(
                        ColorStateList.valueOf(rippleColor),
                        new StateSwitchDrawable(stateType, normalDrawable, statedDrawable), normalStyle);
            }
        }
        return constantState;
    }

    /**
     * Absent colors and ints fall back to 0, and absent dimensions fall back to 0 pixels.
     */
    public DrawableStyle fromNormalTypeArray(TypedArray array) {
        DrawableStyle style = new DrawableStyle();
        style.solidColor = array.getColor(18, 0);
        style.corner = array.getDimension(4, 0);
        style.strokeBorder = array.getDimension(50, 0);
        style.strokeColor = array.getColor(51, 0);
        style.textColor = array.getColor(60, 0);
        style.gradientRadius = array.getDimension(10, 0);
        style.gradientStartColor = array.getColor(11, 0);
        style.gradientCenterColor = array.getColor(7, 0);
        style.gradientEndColor = array.getColor(8, 0);
        style.solidGradient = array.getInt(19, 0);
        style.gradientOrientation = array.getInt(9, 0);
        style.cornerType = array.getInt(5, 0);
        style.shadowRadius = array.getDimension(17, 0);
        style.shadowColor = array.getColor(14, 0);
        style.shadowDx = array.getDimension(15, 0);
        style.shadowDy = array.getDimension(16, 0);
        // Blur color, radius and type use the lowest indices, 0 to 2.
        style.blurRadius = array.getDimension(1, 0);
        style.blurColor = array.getColor(0, 0);
        style.blurType = array.getInt(2, 0);
        // This is the same index 6 that parseDrawable checks. A drawable from it is only kept here
        // when parseDrawable did not return early.
        style.drawable = array.getDrawable(6);
        //gradient
        style.strokeGradientStartColor = array.getColor(59, 0);
        // The stroke gradient takes three colors and four offsets, and the offsets are read as
        // dimensions, so they arrive in pixels.
        style.strokeGradientEndColor = array.getColor(53, 0);
        style.strokeGradientMiddleColor = array.getColor(54, 0);
        style.strokeGradientOffsetX = array.getDimension(55, 0);
        style.strokeGradientOffsetX1 = array.getDimension(56, 0);
        style.strokeGradientOffsetY = array.getDimension(57, 0);
        style.strokeGradientOffsetY1 = array.getDimension(58, 0);
        // Unlike the other colors, an absent color filter defaults to Color.WHITE instead of 0.
        style.colorFilter = array.getColor(3, Color.WHITE);
        return style;
    }

    /**
     * Mirrors fromNormalTypeArray field by field on the stated index set, for example solid color
     * at 37 instead of 18. It leaves state, rippleEnable and rippleColor unset.
     */
    public DrawableStyle fromStatedTypeArray(TypedArray array) {
        DrawableStyle style = new DrawableStyle();
        style.solidColor = array.getColor(37, 0);
        style.corner = array.getDimension(25, 0);
        style.strokeBorder = array.getDimension(39, 0);
        style.strokeColor = array.getColor(40, 0);
        style.textColor = array.getColor(49, 0);
        style.gradientRadius = array.getDimension(31, 0);
        style.gradientStartColor = array.getColor(32, 0);
        style.gradientCenterColor = array.getColor(28, 0);
        style.gradientEndColor = array.getColor(29, 0);
        style.solidGradient = array.getInt(38, 0);
        style.gradientOrientation = array.getInt(30, 0);
        style.cornerType = array.getInt(26, 0);
        style.shadowRadius = array.getDimension(36, 0);
        style.shadowColor = array.getColor(33, 0);
        style.shadowDx = array.getDimension(34, 0);
        style.shadowDy = array.getDimension(35, 0);
        style.blurRadius = array.getDimension(22, 0);
        style.blurColor = array.getColor(21, 0);
        style.blurType = array.getInt(23, 0);
        // Index 27 is the stated drawable that parseDrawable checked before reaching this method.
        style.drawable = array.getDrawable(27);
        //gradient
        style.strokeGradientStartColor = array.getColor(48, 0);
        style.strokeGradientEndColor = array.getColor(42, 0);
        style.strokeGradientMiddleColor = array.getColor(43, 0);
        style.strokeGradientOffsetX = array.getDimension(44, 0);
        style.strokeGradientOffsetX1 = array.getDimension(45, 0);
        style.strokeGradientOffsetY = array.getDimension(46, 0);
        style.strokeGradientOffsetY1 = array.getDimension(47, 0);
        // The stated color filter also defaults to Color.WHITE.
        style.colorFilter = array.getColor(24, Color.WHITE);
        return style;
    }

}
