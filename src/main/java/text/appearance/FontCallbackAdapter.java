/*
 * Forwards font-loading results to the TypefaceHost reached through owner. A retrieved font is
 * applied as it arrives, and a failure applies the typeface given at construction. In both cases
 * the host is refreshed only when applyTypeface returns true, and nothing happens once cancelled
 * is set.
 */
package text.appearance;

import android.graphics.Typeface;

import fonthost.TypefaceHolder;
import fonthost.TypefaceHost;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontCallbackAdapter extends TextAppearanceFontCallback {
    public final TypefaceHolder owner;
    public final Typeface typeface;
    /**
     * Never set in this class. While it is true, both callbacks return without touching the host.
     */
    public boolean cancelled;

    public FontCallbackAdapter(TypefaceHolder owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    public interface Holder {
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            TypefaceHost host = owner.host;
            if (host.applyTypeface(typeface)) {
                host.refresh(false); // 失败，用构造时传入的字体
            }
        }
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean immediate) {
        if (!cancelled) {
            TypefaceHost host = owner.host;
            // refresh is called with false and only after applyTypeface returns true.
            if (host.applyTypeface(typeface)) {
                host.refresh(false);
            }
        }
    }
}
