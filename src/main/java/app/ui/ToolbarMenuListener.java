package app.ui;

import androidx.appcompat.widget.Toolbar;

import com.melvalia.ss.vpn.feature.home.MainActivity;

/**
 * Keeps a reference to the main activity for the toolbar.
 */
public final class ToolbarMenuListener implements Toolbar.h_2 {
    public final MainActivity $tmp0;

    public ToolbarMenuListener(MainActivity mainActivity) {
        this.$tmp0 = mainActivity;
    }
}
