package drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

/**
 * The content under a ripple of the ripple colour.
 */
public class TintedStateDrawable extends RippleDrawable {
    public final DrawableStyle style;

    public TintedStateDrawable(ColorStateList color, Drawable content, DrawableStyle style) {
        // With no mask the ripple is clipped to the content; with null content as well it is
        // unbounded.
        super(color, content, null);
        this.style = style;
    }
}
