/*
 * Builds a single Drawable from a view's XML attributes. parseDrawable reads the
 * R.styleable.XFrameLayout TypedArray and returns one of three things: the normal drawable as it
 * is, a state switch between the normal and stated drawables, or shapes described by DrawableStyle
 * objects. The two readers fill those objects field by field from the same TypedArray, so
 * parseDrawable must call them before it recycles that array. The class keeps no fields, so one
 * instance can serve any number of views.
 */
package com.valnebex.xwidget.parser;

import drawable.AttrShapeDrawable;
import drawable.DrawableStyle;
import drawable.StateSwitchDrawable;
import drawable.TintedStateDrawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.valnebex.xwidget.IWidgetParser;

import app.tatavpn.android.ttword.R;

public class XFrameLayout$$WidgetParser implements IWidgetParser {
    /**
     * Reads the normal-state shape fields by index into R.styleable.XFrameLayout, so the indices
     * must follow that array's order. Unset attributes give 0 or 0f, except colorFilter, which
     * defaults to opaque white 0xFFFFFFFF.
     */
    public DrawableStyle fromNormalTypeArray(TypedArray a) {
        DrawableStyle s = new DrawableStyle();
        s.solidColor = a.getColor(18, 0);
        s.corner = a.getDimension(4, 0f);
        s.strokeBorder = a.getDimension(50, 0f);
        s.strokeColor = a.getColor(51, 0);
        s.gradientRadius = a.getDimension(10, 0f);
        s.gradientStartColor = a.getColor(11, 0);
        s.gradientCenterColor = a.getColor(7, 0);
        s.gradientEndColor = a.getColor(8, 0);
        s.solidGradient = a.getInt(19, 0);
        s.gradientOrientation = a.getInt(9, 0);
        s.cornerType = a.getInt(5, 0);
        s.shadowRadius = a.getDimension(17, 0f);
        s.shadowColor = a.getColor(14, 0);
        s.shadowDx = a.getDimension(15, 0f);
        s.shadowDy = a.getDimension(16, 0f);
        s.blurRadius = a.getDimension(1, 0f);
        s.blurColor = a.getColor(0, 0);
        s.blurType = a.getInt(2, 0);
        s.drawable = a.getDrawable(6);
        s.strokeGradientStartColor = a.getColor(59, 0);
        s.strokeGradientEndColor = a.getColor(53, 0);
        s.strokeGradientMiddleColor = a.getColor(54, 0);
        s.strokeGradientOffsetX = a.getDimension(55, 0f);
        s.strokeGradientOffsetX1 = a.getDimension(56, 0f);
        s.strokeGradientOffsetY = a.getDimension(57, 0f);
        s.strokeGradientOffsetY1 = a.getDimension(58, 0f);
        s.textColor = a.getColor(60, 0);
        s.colorFilter = a.getColor(3, 0xFFFFFFFF);
        return s;
    }

    /**
     * Fills the same fields as fromNormalTypeArray from the stated attribute set. Each field uses
     * a different index, for example solidColor 18 here becomes 37 and drawable 6 becomes 27.
     */
    public DrawableStyle fromStatedTypeArray(TypedArray a) {
        DrawableStyle s = new DrawableStyle();
        s.solidColor = a.getColor(37, 0);
        s.corner = a.getDimension(25, 0f);
        s.strokeBorder = a.getDimension(39, 0f);
        s.strokeColor = a.getColor(40, 0);
        s.gradientRadius = a.getDimension(31, 0f);
        s.gradientStartColor = a.getColor(32, 0);
        s.gradientCenterColor = a.getColor(28, 0);
        s.gradientEndColor = a.getColor(29, 0);
        s.solidGradient = a.getInt(38, 0);
        s.gradientOrientation = a.getInt(30, 0);
        s.cornerType = a.getInt(26, 0);
        s.shadowRadius = a.getDimension(36, 0f);
        s.shadowColor = a.getColor(33, 0);
        s.shadowDx = a.getDimension(34, 0f);
        s.shadowDy = a.getDimension(35, 0f);
        s.blurRadius = a.getDimension(22, 0f);
        s.blurColor = a.getColor(21, 0);
        s.blurType = a.getInt(23, 0);
        s.drawable = a.getDrawable(27);
        s.strokeGradientStartColor = a.getColor(48, 0);
        s.strokeGradientEndColor = a.getColor(42, 0);
        s.strokeGradientMiddleColor = a.getColor(43, 0);
        s.strokeGradientOffsetX = a.getDimension(44, 0f);
        s.strokeGradientOffsetX1 = a.getDimension(45, 0f);
        s.strokeGradientOffsetY = a.getDimension(46, 0f);
        s.strokeGradientOffsetY1 = a.getDimension(47, 0f);
        s.textColor = a.getColor(49, 0);
        s.colorFilter = a.getColor(24, 0xFFFFFFFF);
        return s;
    }

    /**
     * The checks run in a fixed order. State 0 with a normal drawable returns that drawable at
     * once. Otherwise, if either drawable is missing, shapes are built. Only when both drawables
     * exist are they switched directly. The ripple and shape attributes are read only on the shape
     * path.
     */
    @Override
    public Drawable parseDrawable(Context context, AttributeSet attrs, Drawable superDrawable) {
        // Each branch below recycles a once, after its last read, because a recycled TypedArray
        // must not be read again.
        TypedArray a = context.getResources().obtainAttributes(attrs, R.styleable.XFrameLayout);
        // An unset state reads as 0. With 0 the result never switches, because it is either the
        // normal drawable or a single shape.
        int state = a.getInt(20, 0);
        Drawable normalBg = a.getDrawable(6);
        // 普通状态且定义了src时
        if (state == 0 && normalBg != null) {
            a.recycle();
            return normalBg;
        }
        Drawable statedBg = a.getDrawable(27);
        // 为定义src或stated_src时
        if (normalBg == null || statedBg == null) {
            // Example: a nonzero state with only the normal drawable set lands here.
            // fromNormalTypeArray copies that drawable into s.drawable from index 6, while
            // ls.drawable from index 27 stays null.
            boolean rippleEnable = a.getBoolean(13, false);
            int rippleColor = a.getColor(12, 0);
            DrawableStyle s = fromNormalTypeArray(a);
            // s also carries the state and ripple settings, because TintedStateDrawable receives s
            // along with the tint.
            s.state = state;
            s.rippleEnable = rippleEnable;
            s.rippleColor = rippleColor;
            if (state == 0) {
                a.recycle();
                return rippleEnable ? new TintedStateDrawable(ColorStateList.valueOf(rippleColor), new AttrShapeDrawable(s), s) : new AttrShapeDrawable(s);
            } else {
                DrawableStyle ls = fromStatedTypeArray(a);
                ls.merge(s);
                // The state is assigned after merge, so ls ends with the value read from index 20
                // whatever merge copied.
                ls.state = state;
                AttrShapeDrawable dn = new AttrShapeDrawable(s);
                AttrShapeDrawable ds = new AttrShapeDrawable(ls);
                // The array is recycled only after fromStatedTypeArray has finished reading.
                // Moving this call earlier would make those reads run on a recycled array.
                a.recycle();
                // With ripple on, one tint wraps the whole switch, so both states share the same
                // single-color ColorStateList.
                return !rippleEnable ? new StateSwitchDrawable(state, dn, ds) :
                        new TintedStateDrawable(ColorStateList.valueOf(rippleColor), new StateSwitchDrawable(state, dn, ds), s);
            }
        } else {
            a.recycle();
            // Both drawables are given, so they are used unchanged. The ripple and shape
            // attributes are never read on this path.
            return new StateSwitchDrawable(state, normalBg, statedBg);
        }
    }

}
