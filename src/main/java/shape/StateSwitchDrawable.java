package shape;

import android.graphics.drawable.Drawable;

/**
 * drawable.StateSwitchDrawable, under the button-like widgets' package.
 */
public class StateSwitchDrawable extends drawable.StateSwitchDrawable {
    public StateSwitchDrawable(int stateType, Drawable normal, Drawable stated) {
        super(stateType, normal, stated);
    }
}
