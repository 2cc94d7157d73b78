/*
 * Ad listener that keeps AdEventListener.NoOp's empty handlers, except onAdCompleted, which
 * records the event nav05 with EventTracker.
 */
package app.ui;

import app.ads.AdEventListener;

import analytics.EventTracker;

public final class NavigationEventListener extends AdEventListener.NoOp {
    @Override
    public final void onAdCompleted() {
        EventTracker.track("nav05");
    }
}
