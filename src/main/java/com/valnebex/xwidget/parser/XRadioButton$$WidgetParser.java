/*
 * Creates a radio button's Drawable from its styled attributes. parseDrawable takes the
 * R.styleable.XRadioButton TypedArray and returns the src drawable, a state switch between src and
 * stated_src, or AttrShapeDrawable shapes made from DrawableStyle objects. Those objects come from
 * the two readers, which read the same TypedArray and so must be called before parseDrawable
 * recycles it. No fields are kept between calls.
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

public class XRadioButton$$WidgetParser implements IWidgetParser {
    /**
     * Reads normal-state fields at positions in R.styleable.XRadioButton. The indices depend on
     * that array's order. Defaults are 0 or 0f, except colorFilter, which is opaque white
     * 0xFFFFFFFF.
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
     * Parallel stated-state reader. Each field has its own index, for example strokeBorder 50 becomes
     * 39 and textColor 0 becomes 21.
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
     * The cases are checked in order and the first match returns. First is state 0 with src, then
     * a missing src or stated_src, then both present. Only the middle case reads the shape and
     * ripple attributes.
     */
    @Override
    public Drawable parseDrawable(Context context, AttributeSet attrs, Drawable superDrawable) {
        // Each path recycles a after its final read, because a recycled TypedArray must not be
        // read.
        TypedArray a = context.getResources().obtainAttributes(attrs, R.styleable.XRadioButton);
        // An unset state is 0. Example: state 0 with src returns src, and state 0 without src
        // builds one shape. Neither switches.
        int state = a.getInt(20, 0);
        Drawable normalBg = a.getDrawable(6);
        // 普通状态且定义了src时
        if (state == 0 && normalBg != null) {
            a.recycle();
            return normalBg;
        }
        // Read only after the early return, because a state-0 view with src does not need it.
        Drawable statedBg = a.getDrawable(27);
        // 为定义src或stated_src时
        if (normalBg == null || statedBg == null) {
            // Example: a nonzero state with only src set reaches this branch. s.drawable gets src
            // from index 6, while ls.drawable from index 27 is null.
            boolean rippleEnable = a.getBoolean(13, false);
            int rippleColor = a.getColor(12, 0);
            DrawableStyle s = fromNormalTypeArray(a);
            // These go on s because TintedStateDrawable is passed s next to the tint.
            s.state = state;
            s.rippleEnable = rippleEnable;
            s.rippleColor = rippleColor;
            // State 0 needs only the normal style. With ripple on, that one shape is wrapped in a
            // tint whose ColorStateList holds just rippleColor.
            if (state == 0) {
                a.recycle();
                return rippleEnable ? new TintedStateDrawable(ColorStateList.valueOf(rippleColor), new AttrShapeDrawable(s), s) : new AttrShapeDrawable(s);
            } else {
                // The stated style must be read before the recycle a few lines below.
                DrawableStyle ls = fromStatedTypeArray(a);
                ls.merge(s);
                // Set after merge so that ls ends with the state from index 20.
                ls.state = state;
                AttrShapeDrawable dn = new AttrShapeDrawable(s);
                AttrShapeDrawable ds = new AttrShapeDrawable(ls);
                // The recycle waits for both readers, since each of them reads a.
                a.recycle();
                // When ripple is on, the tint wraps the whole switch, so both states share one
                // color.
                return !rippleEnable ? new StateSwitchDrawable(state, dn, ds) :
                        new TintedStateDrawable(ColorStateList.valueOf(rippleColor), new StateSwitchDrawable(state, dn, ds), s);
            }
        } else {
            a.recycle();
            // The supplied drawables are switched unchanged, and ripple and shape attributes stay
            // unread.
            return new StateSwitchDrawable(state, normalBg, statedBg);
        }
    }

}
