package app.tatavpn.android.ttword.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.tatavpn.android.ttword.R;

/**
 * The view binding of activity_main: the home screen reads only its root and looks its views up
 * by id.
 */
public final class ActivityMainBinding {
    public final View root;

    private ActivityMainBinding(View root) {
        // Only its own constructor sets the root, so a binding exists only through inflate.
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params apply only once the caller attaches
        // it.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
