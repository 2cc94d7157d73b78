/*
 * AlertDialog builder that applies Material styling. The constructor wraps the context in the
 * Material alert dialog overlays, reads four background insets, resolves the surface color and
 * builds a MaterialShapeDrawable background. create() then sets that drawable, inset, as the
 * window background, matches its elevation to the decor view, and installs an OutsideTouchListener
 * so touches in the inset margin count as outside the dialog. The overridden setters only narrow
 * the return type for chaining.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.tatavpn.android.ttword.R;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import text.appearance.ThemeAttributes;

public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    /**
     * An unset theme attribute yields overlay 0. In that case the context from MaterialThemeOverlay is
     * returned without a wrapper.
     */
    private static Context createThemedContext(Context context) {
        TypedValue themeValue = ThemeAttributes.resolveThemeAttribute(context, R.attr.materialAlertDialogTheme);
        int materialAlertDialogThemeOverlay;
        if (themeValue == null) {
            materialAlertDialogThemeOverlay = 0;
        } else {
            materialAlertDialogThemeOverlay = themeValue.data;
        }

        // The base style overlay is applied first, so any overlay from materialAlertDialogTheme
        // wraps it and takes precedence.
        context = MaterialThemeOverlay.wrap(context, null,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        return materialAlertDialogThemeOverlay != 0 ? new ContextThemeWrapper(context,
                materialAlertDialogThemeOverlay) : context;
    }

    /**
     * Repeats the lookup on the unwrapped context; the result becomes the builder's theme resource
     * id, where 0 lets AlertDialog pick its default dialog theme.
     */
    private static int resolveThemeOverride(Context context) {
        TypedValue themeValue = ThemeAttributes.resolveThemeAttribute(context, R.attr.materialAlertDialogTheme);
        return themeValue == null ? 0 : themeValue.data;
    }

    public MaterialAlertDialogBuilder(Context context) {
        // Both helpers take the original context because the super call must come first and cannot
        // use a local.
        super(createThemedContext(context),
                resolveThemeOverride(context));
        // getContext() returns the themed context built above, so attributes below come from the
        // overlay-applied theme.
        Context context1 = getContext();
        Resources.Theme theme = context1.getTheme();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context1, null,
                R.styleable.MaterialAlertDialog, R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        // Each inset falls back to its mtrl_alert_dialog_background_inset dimen when unset.
        int startInset = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart,
                context1.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int topInset = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop,
                context1.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int endInset = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd,
                context1.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int bottomInset = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom,
                context1.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // The TypedArray is released here, so it must not be read after this line.
        attributes.recycle();
        int left;
        int right;
        // Start and end are converted to absolute sides; for example start 24 and end 16 under RTL
        // give left 16 and right 24.
        if (context1.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            left = endInset;
            right = startInset;
        } else {
            left = startInset;
            right = endInset;
        }

        // Stored with absolute left and right so create() and the touch listener need no further
        // direction handling.
        this.insets = new Rect(left, topInset, right, bottomInset);
        int surfaceColor;
        TypedValue surfaceColorTypedValue = ThemeAttributes.requireThemeAttribute(context1, R.attr.colorSurface,
                MaterialAlertDialogBuilder.class.getCanonicalName());
        // A nonzero resourceId means the attribute points to a color resource, loaded through
        // ContextCompat; otherwise data already holds the ARGB value.
        if (surfaceColorTypedValue.resourceId != 0) {
            surfaceColor = ContextCompat.getColor(context1, surfaceColorTypedValue.resourceId);
        } else {
            surfaceColor = surfaceColorTypedValue.data;
        }

        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(
                context1, null,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        backgroundDrawable.initializeElevationOverlay(context1);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));
        // dialogCornerRadius is a platform attribute only from API 28, so older devices keep the
        // drawable's styled corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dialogCornerRadius = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // The radius is applied only when it resolved as a dimension and is non-negative;
            // otherwise the shape's existing corner size is kept.
            if (typedValue.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0.0F) {
                backgroundDrawable.setShapeAppearanceModel(backgroundDrawable.getShapeAppearanceModel().withCornerSize(dialogCornerRadius));
            }
        }

        this.backgroundDrawable = backgroundDrawable;
    }

    @Override
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable backgroundDrawable = this.backgroundDrawable;
        if (backgroundDrawable instanceof MaterialShapeDrawable) {
            // Using the decor view's elevation keeps the elevation overlay tint consistent with
            // the window's actual height.
            backgroundDrawable.setElevation(ViewCompat.getElevation(decorView));
        }

        Rect insets = this.insets;
        // The InsetDrawable leaves a transparent margin of the given sizes around the painted
        // background.
        window.setBackgroundDrawable(new InsetDrawable(backgroundDrawable, insets.left, insets.top, insets.right,
                insets.bottom));
        // The listener needs the insets to locate the visible dialog box inside the larger window.
        decorView.setOnTouchListener(new OutsideTouchListener(dialog,
                this.insets));

        return dialog;
    }

    public final MaterialShapeDrawable backgroundDrawable;
    public final Rect insets;
    @Override
    public final MaterialAlertDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setMultiChoiceItems(items, checkedItems, listener);
    }

    @Override
    public final MaterialAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setPositiveButton(text, listener);
    }

    @Override
    public final MaterialAlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(items, checkedItem, listener);
    }
}
