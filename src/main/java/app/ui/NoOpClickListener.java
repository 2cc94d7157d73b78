package app.ui;

import android.view.View;

/**
 * Click handler with no effect; it only reads IpInfoFragment.initialFlag.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int initialFlag = IpInfoFragment.initialFlag;
    }
}
