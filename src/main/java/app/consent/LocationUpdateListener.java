/*
 * Receives location updates for a LocationClient: each fix replaces client.lastLocation, and while
 * the shared noLocation flag is true it counts down the latch that LocationFetchTask waits on.
 * Provider enable and disable events are only logged.
 */
package app.consent;

import app.vpn.core.LogKt;

import android.location.Location;
import android.location.LocationListener;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateListener implements LocationListener {
    public final LocationClient client;
    public final BooleanRef noLocation;
    public final CountDownLatch latch;

    public LocationUpdateListener(LocationClient client, BooleanRef noLocation, CountDownLatch latch) {
        this.client = client;
        this.noLocation = noLocation;
        this.latch = latch;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        LogKt.logError("Loc_Client", "onLocationChanged:" + location);
        // The countDown that follows this write makes the new value visible to the thread
        // returning from await.
        client.lastLocation = location;
        // The flag is never cleared here, so every update counts down while it is true; counting
        // down a latch already at zero has no effect.
        if (noLocation.element) {
            latch.countDown();
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        LogKt.logError("Loc_Client", "onProviderDisabled: ".concat(provider));
    }

    @Override
    public final void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        LogKt.logError("Loc_Client", "onProviderEnabled: ".concat(provider));
    }
}
