/*
 * A one-argument function that ignores its argument and sets the main activity's power button to
 * CONNECTED. It returns Unit so it can be passed wherever a Kotlin Function1 is expected.
 */
package app.ui;

import kotlin.Unit;

import com.melvalia.ss.vpn.feature.home.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import widget.PowerButton;

public final class ConnectedStateLambda extends Lambda implements Function1 {
    public final MainActivity activity;

    public ConnectedStateLambda(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PowerButton powerButton = this.activity.powerButton;
        // While the activity has no power button, the call does nothing.
        if (powerButton != null) {
            powerButton.setState(PowerButton.State.CONNECTED, null);
        }
        return Unit.INSTANCE;
    }
}
