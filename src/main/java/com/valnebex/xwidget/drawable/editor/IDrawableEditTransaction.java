/*
 * Declares a chainable set of style edits: each setter returns an IDrawableEditTransaction, so
 * calls can be strung together and closed with commit, which hands back an IDrawableEditor. Only
 * the value types are fixed here: colors as ints, sizes and radii as floats, and shadow offsets as
 * ints.
 */
package com.valnebex.xwidget.drawable.editor;

import androidx.annotation.Keep;

@Keep
public interface IDrawableEditTransaction {

    IDrawableEditTransaction setSolidColor(int solidColor);

    IDrawableEditTransaction setCorner(float corner);

    IDrawableEditTransaction setStrokeBorderColor(int strokeBorderColor);

    IDrawableEditTransaction setStrokeBorder(float strokeBorder);

    IDrawableEditTransaction setSolidGradient(int solidColor);

    IDrawableEditTransaction setShadowRadius(float shadowRadius);

    IDrawableEditTransaction setShadowColor(int shadowColor);

    IDrawableEditTransaction setBlurColor(int blurColor);

    IDrawableEditTransaction setGradientRadius(float radius);

    IDrawableEditTransaction setRippleColor(int rippleColor);

    IDrawableEditTransaction setGradientOrientation(int gradientOrientation);

    IDrawableEditTransaction setCornerType(int cornerType);

    IDrawableEditTransaction setTextColor(int textColor);

    IDrawableEditTransaction setShadowDx(int shadowDx);

    IDrawableEditTransaction setShadowDy(int shadowDy);

    IDrawableEditTransaction setBlurRadius(float blurRadius);

    IDrawableEditTransaction setRippleEnable(boolean rippleEnable);

    IDrawableEditTransaction asProxy(IDrawableEditTransaction proxy);

    IDrawableEditTransaction setImageColorFilter(int colorFilter);

    IDrawableEditTransaction setBlurType(int blurType);

    /**
     * The stroke gradient takes its colors and offsets as arrays, plus an int gradient type.
     */
    IDrawableEditTransaction setStrokeGradientColors(int[] gradientColors);
    IDrawableEditTransaction setStrokeGradientOffset(float[] offset);
    IDrawableEditTransaction setStrokeGradientType(int gradientType);

    IDrawableEditTransaction setGradientColors(int[] strokeGradientColor);

    /**
     * Ends the chain; the result is an IDrawableEditor rather than another transaction.
     */
    IDrawableEditor commit();
}
