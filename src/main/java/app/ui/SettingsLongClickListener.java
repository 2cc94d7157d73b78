package app.ui;

import android.view.View;

import com.melvalia.ss.vpn.feature.home.SettingsActivity;

import support.ArgChecks;

public final class SettingsLongClickListener implements View.OnLongClickListener {
    public final SettingsActivity $tmp0;

    public SettingsLongClickListener(SettingsActivity settingsActivity) {
        this.$tmp0 = settingsActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int initialFlag = SettingsActivity.initialFlag;
        ArgChecks.checkParameterNotNull(this.$tmp0, "this$0");
        // Returning false leaves the long click unconsumed, so other long-click handling still
        // runs.
        return false;
    }
}
