package fonthost;

import android.graphics.Typeface;

/**
 * A view part that draws with a typeface: it takes a loaded one, then redraws.
 */
public interface TypefaceHost {
    /**
     * True when the typeface changed what is drawn.
     */
    boolean applyTypeface(Typeface typeface);

    void refresh(boolean force);
}
