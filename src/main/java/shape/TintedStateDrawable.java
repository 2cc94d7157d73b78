package shape;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * drawable.TintedStateDrawable for the button-like widgets' styles.
 */
public class TintedStateDrawable extends drawable.TintedStateDrawable {
    public TintedStateDrawable(ColorStateList color, Drawable content, DrawableStyle style) {
        super(color, content, style);
    }
}
