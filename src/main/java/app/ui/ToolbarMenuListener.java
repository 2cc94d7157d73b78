/*
 * Routes toolbar menu clicks by item id. The node-info item starts toNodeInfoPage as a coroutine
 * in the activity's lifecycle scope, so it is cancelled if the activity is destroyed. The settings
 * item calls onSettingsClick. Returning true marks a click consumed; any other id returns false so
 * other handlers can take it.
 */
package app.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import app.tatavpn.android.ttword.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The home toolbar's menu: the node-info item opens the node-info page, the settings item the
 * settings screen.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;

    public ToolbarMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menuNodeInfo) {
            // The lambda ignores the scope and hands the launch continuation to toNodeInfoPage,
            // which runs as the coroutine body.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ToNodeInfoPageCoroutineKt.toNodeInfoPage(activity, (Continuation) continuation));
            return true;
        }
        if (item.getItemId() == R.id.menuSettings) {
            // The toolbar is passed as the view argument that onSettingsClick receives.
            activity.onSettingsClick(activity.getToolbar());
            return true;
        }
        return false;
    }
}
