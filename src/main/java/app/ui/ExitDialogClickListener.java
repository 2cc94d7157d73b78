/*
 * Click handler for the exit dialog. It dismisses the dialog, finishes the main activity and then
 * ends the whole process with System.exit(0).
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;

    public ExitDialogClickListener(AlertDialog alertDialog, MainActivity mainActivity) {
        this.dialog = alertDialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Dismissed first, so the dialog's window is not left attached to an activity that is
        // finishing.
        this.dialog.dismiss();
        activity.finish();
        // Ends the entire process, including anything else running in it.
        System.exit(0);
        // exit does not return normally, so this line only runs if it somehow did.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
