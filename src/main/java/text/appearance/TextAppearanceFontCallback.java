/*
 * Decorates a Material font callback so that a font loaded for a TextAppearance is first applied
 * to the paint it was requested for, through applyFontToPaint, and only then reported to the
 * wrapped callback. Failures pass straight through and leave the paint's current typeface
 * unchanged.
 */
package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;


public final class TextAppearanceFontCallback extends com.google.android.material.resources.TextAppearanceFontCallback {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final com.google.android.material.resources.TextAppearanceFontCallback callback;

    public TextAppearanceFontCallback(
            TextAppearance textAppearance,
            Context context,
            TextPaint paint,
            com.google.android.material.resources.TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface font, boolean fontResolvedSynchronously) {
        // The paint is updated before the wrapped callback runs, so that callback already sees the
        // new typeface, style, size and spacing on the paint.
        textAppearance.applyFontToPaint(context, paint, font);
        callback.onFontRetrieved(font, fontResolvedSynchronously);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }
}
