package text.appearance;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

/**
 * Applies the system's font weight adjustment (a user setting from API 31 on) to a typeface.
 */
final class TypefaceAdjuster {
    private TypefaceAdjuster() {
    }

    /**
     * The typeface with the configured weight adjustment, or null when none applies.
     */
    static Typeface adjust(Configuration configuration, Typeface typeface) {
        // fontWeightAdjustment exists only from API 31, so older versions return null before
        // reading it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && typeface != null
                && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && configuration.fontWeightAdjustment != 0) {
            // The weight is clamped to 1..1000: 400 + 300 gives 700, and 900 + 300 gives 1000.
            int weight = Math.min(Math.max(typeface.getWeight() + configuration.fontWeightAdjustment, 1), 1000);
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
