/*
 * Click listener that closes the settings screen by finishing its SettingsActivity. It ignores the
 * clicked view, so it behaves the same on any view it is attached to.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.melvalia.ss.vpn.feature.home.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsCloseListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsCloseListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Only checks that an activity was supplied before finishing it.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
