/*
 * Helpers for reading attributes from a context's current theme. resolveThemeAttribute returns
 * null when the theme does not define the attribute, and the other two methods build on it.
 * getThemeBoolean falls back to defaultValue unless the resolved value has boolean type.
 * requireThemeAttribute turns a missing attribute into an IllegalArgumentException that names the
 * given attrName and the attribute's resource name.
 */
package text.appearance;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ThemeAttributes {

    @Nullable
    public static TypedValue resolveThemeAttribute(Context context, @AttrRes int attrRes) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute that points at another resource yields
        // that resource's final value.
        return context.getTheme().resolveAttribute(attrRes, value, true) ? value : null;
    }

    public static boolean getThemeBoolean(Context context, @AttrRes int attrRes, boolean defaultValue) {
        TypedValue value = resolveThemeAttribute(context, attrRes);
        // An integer or any other non-boolean value returns defaultValue rather than being read as
        // a flag. For a boolean, any nonzero data means true.
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN
                ? value.data != 0 : defaultValue;
    }

    @NonNull
    public static TypedValue requireThemeAttribute(Context context, @AttrRes int attrRes, String attrName) {
        TypedValue value = resolveThemeAttribute(context, attrRes);
        if (value == null) {
            // getResourceName runs only on this failure path, and it needs attrRes to be a valid
            // resource ID.
            throw new IllegalArgumentException(
                    String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. "
                                    + "You can either set the attribute in your theme or update "
                                    + "your theme to inherit from Theme.MaterialComponents (or a descendant).",
                            attrName, context.getResources().getResourceName(attrRes)));
        }

        return value;
    }
}
