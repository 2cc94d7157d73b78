/*
 * Toolbar that keeps the built-in title empty and shows the text in a lazily created, centered
 * single-line TextView. That view gets the colour, text appearance and start/end icons read from
 * this toolbar's own styled attributes. The setTitle, setTitleTextColor and setTitleTextAppearance
 * overrides give the built-in title empty or zeroed values and keep the real ones in fields for
 * that view. When extendIntoStatusBar is set, measuring adds the system status bar height to the
 * requested height.
 */
package com.ss.vpn.xview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.tatavpn.android.ttword.R;

public class EToolbar extends Toolbar {
    public boolean extendIntoStatusBar;
    public final Drawable startIcon;
    public final Drawable endIcon;
    /**
     * Raw integer from the attributes, passed to setCompoundDrawablePadding as pixels; 0 leaves
     * the TextView's own padding alone.
     */
    public final int drawablePadding;
    public int titleTextAppearance;
    public int statusBarHeight;
    public TextView titleView;
    /**
     * Colour kept for the centered title; 0, which is fully transparent, counts as unset when the
     * view is created.
     */
    public int textColor;

    public EToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.eToolbarStyle);
        this.extendIntoStatusBar = true;
        this.statusBarHeight = 0;
        TypedArray arr = context.obtainStyledAttributes(
                attrs, R.styleable.EToolbar, R.attr.eToolbarStyle, 0);
        this.extendIntoStatusBar = arr.getBoolean(R.styleable.EToolbar_extendIntoStatusBar, true);
        this.startIcon = arr.getDrawable(R.styleable.EToolbar_startIcon);
        this.endIcon = arr.getDrawable(R.styleable.EToolbar_endIcon);
        this.drawablePadding = arr.getInt(R.styleable.EToolbar_drawablePadding, 0);
        // The Toolbar constructor may already have built the title view through the overridden
        // setTitle before these icons were read, so they are applied here as well.
        if (this.titleView != null) {
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(this.startIcon, null, this.endIcon, null);
            if (drawablePadding != 0) {
                this.titleView.setCompoundDrawablePadding(this.drawablePadding);
            }

        }
        // Passing the id through the override stores it and applies it to any existing title view.
        this.titleTextAppearance = arr.getResourceId(R.styleable.EToolbar_titleTextAppearance, 0);
        if (this.titleTextAppearance != 0)
            setTitleTextAppearance(context, this.titleTextAppearance);
        arr.recycle();
        this.statusBarHeight = getStatusBarHeight();
    }

    /**
     * Creates the title view once and applies the stored appearance, colour and icons, but does
     * not add it to the toolbar; setTitle does that.
     */
    public final void ensureTitleView() {
        if (this.titleView != null) {
            return;
        }

        this.titleView = new TextView(getContext());

        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setSingleLine();
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Centered in the toolbar; the text itself is centered by setGravity above.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.CENTER);

        this.titleView.setLayoutParams(layoutParams);

        if (titleTextAppearance != 0) {
            this.titleView.setTextAppearance(getContext(), this.titleTextAppearance);
        }

        if (this.textColor != 0) {
            this.titleView.setTextColor(this.textColor);
        }

        Drawable startIcon = this.startIcon;
        Drawable endIcon = this.endIcon;

        if (startIcon != null || endIcon != null) {
            if (this.titleView != null) {
                this.titleView.setCompoundDrawablesWithIntrinsicBounds(startIcon, null, endIcon, null);
                if (drawablePadding != 0) {
                    this.titleView.setCompoundDrawablePadding(drawablePadding);
                }
            }
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; a missing resource or any
     * exception gives 0, and the toolbar is then measured at its requested height.
     */
    private int getStatusBarHeight() {
        int height = 0;
        try {
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = this.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception ignored) {
            //Ignore
        }
        return height;
    }

    // Adds the status bar height so the toolbar can extend behind the status bar.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = heightMeasureSpec;
        if (this.extendIntoStatusBar) {
            // The result is always EXACTLY, whatever the incoming mode; for example, a 168 px spec
            // with a 72 px status bar becomes exactly 240 px.
            height = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + this.statusBarHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);
    }

    public void setCenterTitleOnClickListener(OnClickListener listener) {
        // The listener is set even while the title view is not in the toolbar, and takes effect
        // once setTitle adds it.
        this.ensureTitleView();
        this.titleView.setOnClickListener(listener);
    }

    @Override
    public void setTitleTextColor(int newTextColor) {
        // Colour 0 makes the built-in title text transparent, while the real colour goes to the
        // centered view.
        super.setTitleTextColor(0);
        this.textColor = newTextColor;
        if (this.titleView != null) {
            this.titleView.setTextColor(newTextColor);
        }

    }

    // Toolbar's constructor hands the layout's title colour in this form; the int form above
    // keeps it for the centered view. Its own super call comes back here with colour 0.
    @Override
    public void setTitleTextColor(ColorStateList color) {
        // color must be non-null, since its default colour is read directly.
        if (color.getDefaultColor() != 0) setTitleTextColor(color.getDefaultColor());
        else super.setTitleTextColor(color);
    }

    // The default title stays empty; the text is shown in the centered title view.
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle("");
        if (!TextUtils.isEmpty(title)) {
            ensureTitleView();
            // Checked because adding a view that already has a parent throws.
            boolean titleHasAdded = this.titleView.getParent() == this;
            if (!titleHasAdded) {
                this.addView(this.titleView);
            }
        } else {
            // An empty or null title detaches the view but keeps the instance for reuse.
            if (this.titleView != null) {
                boolean titleHasAdded = this.titleView.getParent() == this;
                if (titleHasAdded) {
                    this.removeView(this.titleView);
                }
            }
        }

        if (this.titleView != null) {
            // Runs in both branches, so a removed view also has its text cleared.
            this.titleView.setText(title);
        }
    }

    // Applies the text appearance to the centered title view instead of the default title.
    @Override
    public final void setTitleTextAppearance(Context context, int resId) {
        super.setTitleTextAppearance(context, 0);
        this.titleTextAppearance = resId;
        if (this.titleView != null) {
            this.titleView.setTextAppearance(context, resId);
        }

    }
}
