package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import app.tatavpn.android.ttword.R;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Handles the loading of TextAppearance text attributes, and applying them to Paint objects.
 */
public final class TextAppearance {

    public final String fontFamily;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    @Nullable
    public final ColorStateList shadowColor;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    /**
     * Once true, loadFontSync returns font without another lookup, even if the earlier attempt
     * only produced a fallback.
     */
    public boolean fontResolved = false;
    public Typeface font;

    public final int fontFamilyIndex;
    public final int textStyle;
    public final int fontId;
    @Nullable
    public ColorStateList textColor;
    public float textSize;

    public TextAppearance(@NonNull Context context, @StyleRes int id) {
        TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, 0f);

        textColor = AttributeResolver.resolveColorStateList(context, a, R.styleable.TextAppearance_android_textColor);

        AttributeResolver.resolveColorStateList(context, a, R.styleable.TextAppearance_android_textColorHint);
        AttributeResolver.resolveColorStateList(context, a, R.styleable.TextAppearance_android_textColorLink);

        textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        // Defaults to 1, which ensureFallbackTypeface maps to sans-serif.
        fontFamilyIndex = a.getInt(R.styleable.TextAppearance_android_typeface, 1);

        // The app's font attribute takes precedence over the platform's
        int styleableFontFamilyIndex =
                a.hasValue(R.styleable.TextAppearance_fontFamily)
                        ? R.styleable.TextAppearance_fontFamily
                        : R.styleable.TextAppearance_android_fontFamily;

        // fontId is 0 when the chosen attribute holds no resource, such as a plain family name;
        // fontFamily then carries that name.
        fontId = a.getResourceId(styleableFontFamilyIndex, 0);
        fontFamily = a.getString(styleableFontFamilyIndex);
        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        shadowColor = AttributeResolver.resolveColorStateList(context, a, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0f);
        shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0f);
        shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0f);
        // The array must not be read after recycling; the letter spacing attributes are read from
        // a second array.
        a.recycle();

        TypedArray attributesLp = context.obtainStyledAttributes(id, R.styleable.TextAppearanceLetterSpacing);
        // Letter spacing is applied only when the attribute is present, so a missing value leaves
        // the paint's spacing unchanged.
        hasLetterSpacing = attributesLp.hasValue(R.styleable.TextAppearanceLetterSpacing_android_letterSpacing);
        letterSpacing = attributesLp.getFloat(R.styleable.TextAppearanceLetterSpacing_android_letterSpacing, 0f);
        attributesLp.recycle();
    }

    /**
     * Asynchronously loads the font, then calls the {@link TextAppearanceFontCallback} provided with the result.
     */
    public void fetchFont(@NonNull Context context, @NonNull TextAppearanceFontCallback callback) {
        // A synchronous load is tried first. With fontId 0 there is nothing to fetch, so the
        // fallback is reported at once with immediate set to true.
        if (hasFontResource(context)) {
            loadFontSync(context);
        } else {
            ensureFallbackTypeface();
        }
        if (fontId == 0) {
            fontResolved = true;
        }
        // When a font is already known, the callback runs synchronously on the calling thread.
        if (fontResolved) {
            callback.onFontRetrieved(font, true);
            return;
        }

        try {
            ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    fontResolved = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(@NonNull Typeface typeface) {
                    font = Typeface.create(typeface, textStyle);
                    fontResolved = true;
                    callback.onFontRetrieved(font, false);
                }
            };
            // Restricted contexts skip loading and report reason -4.
            ResourcesCompat.getFont(context, fontId, fontCallback, null);
        } catch (Resources.NotFoundException unused) {
            fontResolved = true;
            callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontResolved = true;
            callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    // Checks whether a typeface can be obtained for the font resource ID
    public boolean hasFontResource(@NonNull Context context) {
        // Restricted contexts and fontId 0 report false without calling FontResources. The probe
        // passes no callback.
        Typeface typeface = fontId != 0 && !context.isRestricted()
                ? ResourcesCompat.getCachedFont(context, fontId)
                : null;
        return typeface != null;
    }

    /**
     * Applies the font to the given {@code TextPaint}. If the font resource cannot be obtained right
     * away, a fallback typeface is applied and the font is fetched, to be applied when it is loaded.
     *
     * @param context         the {@link Context} from which app resources should be resolved.
     * @param textPaint       the {@code TextPaint} to which the text appearance should be applied.
     * @param fontCallback the callback to run when the font is loaded or failed.
     */
    public void applyFontAsync(@NonNull Context context, TextPaint textPaint, @NonNull TextAppearanceFontCallback fontCallback) {
        if (hasFontResource(context)) {
            Typeface synchronousApplyResult = loadFontSync(context);
            applyFontToPaint(context, textPaint, synchronousApplyResult);
        } else {
            // The paint gets the fallback right away; TextAppearanceFontCallback applies the real
            // font to the same paint once it loads.
            ensureFallbackTypeface();
            applyFontToPaint(context, textPaint, font);
            text.appearance.TextAppearanceFontCallback callback = new text.appearance.TextAppearanceFontCallback(this, context, textPaint, fontCallback);
            fetchFont(context, callback);
        }
    }

    /**
     * Applies the typeface, the missing bold or italic style, the text size and the letter spacing
     * to the text paint. The typeface is first adjusted for the current configuration.
     *
     * @param context         Context whose configuration is used to adjust the typeface.
     * @param textPaint       The paint object configuration to apply.
     * @param preloadedFont The typeface already preloaded.
     */
    public void applyFontToPaint(@NonNull Context context, @NonNull TextPaint textPaint, Typeface preloadedFont) {
        Configuration configuration = context.getResources().getConfiguration();
        Typeface updatedTypeface = TypefaceAdjuster.adjust(configuration, preloadedFont);
        if (updatedTypeface != null) {
            preloadedFont = updatedTypeface;
        }
        textPaint.setTypeface(preloadedFont);

        // Only style bits the typeface lacks are faked. Example: textStyle BOLD|ITALIC (3) with a
        // bold typeface (1) gives 2, so only the -0.25 skew is applied. preloadedFont must be
        // non-null here.
        int fakeStyle = textStyle & ~preloadedFont.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        textPaint.setTextSize(textSize);
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

    public void ensureFallbackTypeface() {
        // Order: the explicit family name first, then the family index mapped to a built-in face.
        // Both are created with textStyle.
        if (font == null) {
            if (fontFamily != null) {
                font = Typeface.create(fontFamily, textStyle);
            }
        }
        if (font == null) {
            switch (fontFamilyIndex) {
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    font = Typeface.SERIF;
                    break;
                case 3:
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
                    break;
            }
            // Adds textStyle to the built-in face; for example, index 2 with BOLD gives bold
            // serif.
            font = Typeface.create(font, textStyle);
        }
    }

    @Nullable
    public Typeface loadFontSync(@NonNull Context context) {
        // Returns the cached result; no further resource lookup happens once the font is resolved.
        if (fontResolved) {
            return font;
        }

        if (!context.isRestricted()) {
            try {
                font = ResourcesCompat.getFont(context, fontId);
                if (font != null) {
                    font = Typeface.create(font, textStyle);
                }
            } catch (UnsupportedOperationException e) {
                // Falls back to the typeface below.
            } catch (Resources.NotFoundException e) {
                // Falls back to the typeface below.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }
        // This leaves a non-null font unchanged, so it only fills in when loading threw, was
        // skipped or returned null.
        ensureFallbackTypeface();
        fontResolved = true;
        return font;
    }

    /**
     * Applies the {@code TextAppearance} to the given {@code TextPaint}.
     *
     * @param context         the {@link Context} from which app resources should be resolved.
     * @param textPaint       the {@code TextPaint} to which the text appearance should be applied.
     * @param fontCallback the callback to run when the font is loaded or failed.
     */
    public void applyToPaint(@NonNull Context context, @NonNull TextPaint textPaint, @NonNull TextAppearanceFontCallback fontCallback) {
        applyFontAsync(context, textPaint, fontCallback);
        // Colors are picked for the paint's current drawableState. Without textColor the text is
        // black; without shadowColor the shadow is transparent.
        textPaint.setColor(
                textColor != null
                        ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
                        : Color.BLACK);
        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        ColorStateList shadowColor = this.shadowColor;
        textPaint.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }
}
