package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;


/**
 * Helper class for resolving TypedArray attributes, preferring values loaded from their resource IDs.
 */
public final class AttributeResolver {

    /**
     * Resolves a ColorStateList from a TypedArray attribute, loading it from its resource ID first.
     */
    @Nullable
    public static ColorStateList resolveColorStateList(
            @NonNull Context context, @NonNull TypedArray attributes, int index) {

        // The resource ID path through ColorResources is tried first. A zero ID, as for an inline
        // color, or a null result falls through to the TypedArray's own lookup.
        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }

        // 默认回退到 getColorStateList
        return attributes.getColorStateList(index);
    }

    /**
     * Resolves a ColorStateList from a TintTypedArray attribute, loading it from its resource ID first.
     */
    @Nullable
    public static ColorStateList resolveCompatColorStateList(
            @NonNull Context context, @NonNull TintTypedArray attributes, int index) {

        // Same order as resolveColorStateList, applied to a TintTypedArray.
        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // 默认回退到 getColorStateList
        return attributes.getColorStateList(index);
    }

    /**
     * Resolves a Drawable from a TypedArray attribute, falling back to TypedArray#getDrawable.
     */
    @Nullable
    public static Drawable resolveDrawable(
            @NonNull Context context, @NonNull TypedArray attributes, int index) {

        // Same order for drawables: the resource ID through DrawableResources first, then
        // TypedArray#getDrawable when the ID is 0 or nothing loads.
        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            if (resId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }

        // 默认回退到 getDrawable
        return attributes.getDrawable(index);
    }

    /**
     * Determines whether the configured font scale is at least 1.3.
     */
    public static boolean isLargeFontScale(@NonNull Context context) {
        // The threshold is inclusive, so a scale of exactly 1.3 counts as large and 1.15 does not.
        float fontScale = context.getResources().getConfiguration().fontScale;
        return fontScale >= 1.3f;
    }
}
