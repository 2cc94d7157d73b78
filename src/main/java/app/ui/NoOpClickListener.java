package app.ui;

import android.view.View;

/**
 * Takes the clicks on the node-info page, so that they do not reach the home screen under it.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
