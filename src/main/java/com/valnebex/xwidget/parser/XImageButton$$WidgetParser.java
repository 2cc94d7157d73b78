/*
 * Turns the attributes declared for an image button into one Drawable. parseDrawable obtains the
 * R.styleable.XImageButton TypedArray and chooses between the plain src drawable, a state switch
 * over two given drawables, and AttrShapeDrawable shapes. The shapes are described by
 * DrawableStyle objects that fromNormalTypeArray and fromStatedTypeArray build from that same
 * array. Both readers must finish before parseDrawable recycles the array, and the class holds no
 * state between calls.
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

public class XImageButton$$WidgetParser implements IWidgetParser {
    /**
     * Maps normal-state attributes by their position in R.styleable.XImageButton. Reordering that
     * array breaks every index here. Missing values fall back to 0 or 0f, and colorFilter falls
     * back to 0xFFFFFFFF.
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
     * This is the stated-state counterpart of fromNormalTypeArray. It writes the same fields from
     * a parallel index set, for example corner 4 becomes 25 and colorFilter 3 becomes 24.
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
     * The order of the tests decides the result. First comes state 0 with src, then a missing src
     * or stated_src, and finally both drawables present. A nonzero state with both drawables
     * therefore skips every shape and ripple attribute.
     */
    @Override
    public Drawable parseDrawable(Context context, AttributeSet attrs, Drawable superDrawable) {
        // The array is recycled on every return path, each time after the reads that path needs.
        TypedArray a = context.getResources().obtainAttributes(attrs, R.styleable.XImageButton);
        // Index 20 defaults to 0. Example: no state attribute and no src gives state 0 and a null
        // normalBg, so the flow reaches the single-shape branch.
        int state = a.getInt(20, 0);
        Drawable normalBg = a.getDrawable(6);
        // 普通状态且定义了src时
        if (state == 0 && normalBg != null) {
            a.recycle();
            return normalBg;
        }
        // This is fetched only after the early return, since a state-0 view that has src never
        // uses it.
        Drawable statedBg = a.getDrawable(27);
        // 为定义src或stated_src时
        if (normalBg == null || statedBg == null) {
            // The ripple values are read here and not earlier, because only the shape results can
            // carry a tint.
            boolean rippleEnable = a.getBoolean(13, false);
            int rippleColor = a.getColor(12, 0);
            DrawableStyle s = fromNormalTypeArray(a);
            // TintedStateDrawable is given s as its third argument, so the state and ripple fields
            // are set on s before any drawable is created.
            s.state = state;
            s.rippleEnable = rippleEnable;
            s.rippleColor = rippleColor;
            // No state switching is needed, so a single shape is built, wrapped with a one-color
            // tint when rippleEnable is true.
            if (state == 0) {
                a.recycle();
                return rippleEnable ? new TintedStateDrawable(ColorStateList.valueOf(rippleColor), new AttrShapeDrawable(s), s) : new AttrShapeDrawable(s);
            } else {
                // The stated style has to be read while the array is still live. If only one of
                // the two drawables is set, that drawable still reaches its own style through
                // index 6 or 27.
                DrawableStyle ls = fromStatedTypeArray(a);
                ls.merge(s);
                // Setting the state after merge makes sure ls keeps the index-20 value.
                ls.state = state;
                AttrShapeDrawable dn = new AttrShapeDrawable(s);
                AttrShapeDrawable ds = new AttrShapeDrawable(ls);
                // The recycle call comes after both readers, because each of them reads from a.
                a.recycle();
                // Without ripple the switch is returned bare. With ripple it sits inside a tint
                // built from the one rippleColor.
                return !rippleEnable ? new StateSwitchDrawable(state, dn, ds) :
                        new TintedStateDrawable(ColorStateList.valueOf(rippleColor), new StateSwitchDrawable(state, dn, ds), s);
            }
        } else {
            a.recycle();
            // Given drawables are switched as they are. This branch never reads the shape
            // attributes or the ripple settings.
            return new StateSwitchDrawable(state, normalBg, statedBg);
        }
    }

}
