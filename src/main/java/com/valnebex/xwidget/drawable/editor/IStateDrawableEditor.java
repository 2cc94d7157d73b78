/*
 * Exposes a state type, separate editors for the normal and stated looks, and one combined
 * Drawable.
 */
package com.valnebex.xwidget.drawable.editor;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public interface IStateDrawableEditor {

    int getStateType();

    IDrawableEditor getNormalEditor();

    IDrawableEditor getStateEditor();

    Drawable asDrawable();
}
