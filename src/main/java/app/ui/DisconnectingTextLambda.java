/*
 * A one-argument function that returns the activity's localized disconnecting label for any
 * non-null String and ignores the text it is given.
 */
package app.ui;

import app.tatavpn.android.ttword.R;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisconnectingTextLambda extends Lambda implements Function1 {
    public final MainActivity activity;

    public DisconnectingTextLambda(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-String argument throws here, before any resource is read.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        // Resolved on each call, so the text follows the activity's current locale and resources.
        String string = this.activity.getString(R.string.main_circle_disconnecting_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.main_circle_disconnecting_text)");
        return string;
    }
}
