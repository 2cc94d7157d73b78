package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import kotlinx.coroutines.scheduling.g_2;

/**
 * Wraps another callback. On load it first applies the font to the stored paint and then forwards;
 * failures pass straight through with the paint left unchanged.
 */
public final class TextAppearanceFontCallback extends g_2 {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final g_2 callback;

    public TextAppearanceFontCallback(
            TextAppearance textAppearance,
            Context context,
            TextPaint paint,
            g_2 callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void c(@NonNull Typeface font, boolean fontResolvedSynchronously) {
        textAppearance.applyFontToPaint(context, paint, font);
        callback.c(font, fontResolvedSynchronously);
    }

    @Override
    public void b(int reason) {
        callback.b(reason);
    }
}
