/*
 * Pairs starting an edit transaction with committing a DrawableStyle, reading that style back, and
 * exposing a Drawable.
 */
package com.valnebex.xwidget.drawable.editor;

import drawable.DrawableStyle;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public interface IDrawableEditor {

    IDrawableEditTransaction edit();

    IDrawableEditor commit(DrawableStyle style);

    DrawableStyle getXDrawableInfo();

    Drawable asDrawable();
}
