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

import androidx.appcompat.app.d_2;

import app.tatavpn.android.ttword.R;

import c7.f_2;

import java.util.WeakHashMap;

import m1.c_2$a;
import m1.d_2$a;

import o.c_2;

import t0.g0;
import t0.y0_2;

import v6.l_2;

/**
 * Builder that applies the materialAlertDialogTheme overlay and paints the window background as a
 * shape drawable in colorSurface. That background is inset by amounts taken from the style.
 */
public final class MaterialAlertDialogBuilder extends d_2.a_2 {
    /**
     * An unset theme attribute yields overlay 0. In that case the context from i7.a_2.a is
     * returned without a wrapper.
     */
    private static Context createThemedContext(Context context) {
        TypedValue themeValue = y6.b_2.a(context, R.attr.materialAlertDialogTheme);
        int materialAlertDialogThemeOverlay;
        if (themeValue == null) {
            materialAlertDialogThemeOverlay = 0;
        } else {
            materialAlertDialogThemeOverlay = themeValue.data;
        }

        context = i7.a_2.a(context, null,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        return materialAlertDialogThemeOverlay != 0 ? new c_2(context,
                materialAlertDialogThemeOverlay) : context;
    }

    /**
     * Same lookup as createThemedContext, passed to super as the theme id; 0 when the attribute is
     * unset.
     */
    private static int resolveThemeOverride(Context context) {
        TypedValue themeValue = y6.b_2.a(context, R.attr.materialAlertDialogTheme);
        return themeValue == null ? 0 : themeValue.data;
    }

    public MaterialAlertDialogBuilder(Context context) {
        super(createThemedContext(context),
                resolveThemeOverride(context));
        Context context1 = a.a;
        Resources.Theme theme = context1.getTheme();
        TypedArray attributes = l_2.d(context1, null,
                a9.a_2.A, R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        // Indices 0 to 3 of a9.a_2.A are read as bottom, end, start and top. Each falls back to
        // its mtrl_alert_dialog_background_inset dimen when unset.
        int startInset = attributes.getDimensionPixelSize(2,
                context1.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int topInset = attributes.getDimensionPixelSize(3,
                context1.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int endInset = attributes.getDimensionPixelSize(1,
                context1.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int bottomInset = attributes.getDimensionPixelSize(0,
                context1.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        attributes.recycle();
        int left;
        int right;
        // Under RTL, start and end swap sides. For example, start 24 and end 8 give left 8 and
        // right 24.
        if (context1.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            left = endInset;
            right = startInset;
        } else {
            left = startInset;
            right = endInset;
        }

        this.insets = new Rect(left, topInset, right, bottomInset);
        int surfaceColor;
        TypedValue surfaceColorTypedValue = y6.b_2.c(context1, R.attr.colorSurface,
                MaterialAlertDialogBuilder.class.getCanonicalName());
        // colorSurface may hold a color resource or a literal color. A resourceId of 0 means data
        // is the color itself.
        if (surfaceColorTypedValue.resourceId != 0) {
            Object ignored = i0.a_2.a;
            surfaceColor = i0.a_2.c_2.a(context1, surfaceColorTypedValue.resourceId);
        } else {
            surfaceColor = surfaceColorTypedValue.data;
        }

        f_2 backgroundDrawable = new f_2(
                context1, null,
                R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        backgroundDrawable.i(context1);
        backgroundDrawable.k(ColorStateList.valueOf(surfaceColor));
        // On API 28+, only a dimension-typed dialogCornerRadius of zero or more replaces the
        // corner size. Any other value keeps the style's shape.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dialogCornerRadius = typedValue.getDimension(a.a.getResources().getDisplayMetrics());
            if (typedValue.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0.0F) {
                backgroundDrawable.setShapeAppearanceModel(backgroundDrawable.s.a.e(dialogCornerRadius));
            }
        }

        this.backgroundDrawable = backgroundDrawable;
    }

    @Override
    public final d_2 a() {
        d_2 dialog = super.a();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        f_2 backgroundDrawable = this.backgroundDrawable;
        if (backgroundDrawable instanceof f_2) {
            WeakHashMap<View, y0_2> viewStates = g0.a;
            backgroundDrawable.j(g0.i_2.i(decorView));
        }

        Rect insets = this.insets;
        // Uses the same insets given to OutsideTouchListener, so the touchable content area
        // matches the painted background.
        window.setBackgroundDrawable(new InsetDrawable(backgroundDrawable, insets.left, insets.top, insets.right,
                insets.bottom));
        decorView.setOnTouchListener(new OutsideTouchListener(dialog,
                this.insets));

        return dialog;
    }

    public final f_2 backgroundDrawable;
    public final Rect insets;
    @Override
    public final void b(CharSequence[] items, boolean[] checkedItems, d_2$a listener) {
        super.b(items, checkedItems, listener);
    }

    @Override
    public final void c(DialogInterface.OnClickListener listener) {
        super.c(listener);
    }

    @Override
    public final void d(DialogInterface.OnClickListener listener) {
        super.d(listener);
    }

    @Override
    public final void e(CharSequence text, DialogInterface.OnClickListener listener) {
        super.e(null,
                null);
    }

    @Override
    public final void f(CharSequence[] items, int checkedItem, c_2$a listener) {
        super.f(items, checkedItem, listener);
    }

    @Override
    public final void g() {
        super.g();
    }
}
