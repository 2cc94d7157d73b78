/*
 * Long-click listener for the settings screen that does nothing and returns false. The long press
 * stays unconsumed, so the view's own long-click handling still runs.
 */
package app.ui;

import android.view.View;

import com.melvalia.ss.vpn.feature.home.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsLongClickListener implements View.OnLongClickListener {
    public final SettingsActivity activity;

    public SettingsLongClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Only checks that an activity was supplied; the listener never uses it.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        return false;
    }
}
