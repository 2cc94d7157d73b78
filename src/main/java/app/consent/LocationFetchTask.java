/*
 * Callable that returns a location for a LocationClient, waiting on a shared CountDownLatch. It
 * stores the last known fix, registers a LocationUpdateListener on the main looper for further
 * fixes, then blocks and returns whatever client.lastLocation holds when it wakes. The noLocation
 * flag it shares with the listener tells the listener whether it still has to count the latch
 * down.
 */
package app.consent;

import app.vpn.core.LogKt;

import android.location.Location;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class LocationFetchTask implements Callable {
    public final LocationClient client;
    public final CountDownLatch latch;

    public LocationFetchTask(LocationClient client, CountDownLatch latch) {
        this.client = client;
        this.latch = latch;
    }

    @Override
    public final Object call() throws InterruptedException {
        LocationClient client = this.client;
        Intrinsics.checkNotNullParameter(client, "this$0");
        CountDownLatch latch = this.latch;
        Intrinsics.checkNotNullParameter(latch, "$latch");
        LogKt.logError("Loc_Client", "get location");
        BooleanRef noLocation = new BooleanRef();
        Location lastKnown = client.locationManager.getLastKnownLocation(client.provider);
        boolean missing;
        if (lastKnown == null) {
            missing = true;
        } else {
            missing = false;
        }
        // True only when no cached fix exists, so the listener counts down only in that case; with
        // a cached fix the countdown happens just below instead.
        noLocation.element = missing;
        client.lastLocation = lastKnown;
        if (lastKnown != null) {
            latch.countDown();
        }

        // Updates come at least 10 000 ms apart and after at least 10 m of movement, and they are
        // delivered on the main looper, so call() must not run on the main thread or no update can
        // arrive while it blocks. The listener is also kept in client.listener.
        client.locationManager.requestLocationUpdates(client.provider, 10000L, 10.0F, client.listener = new LocationUpdateListener(client, noLocation, latch), Looper.getMainLooper());
        // Waits until the latch reaches zero, at most the caller's 5 s; without a fix it gives null.
        latch.await(5000L, TimeUnit.MILLISECONDS);
        // Gives an update that arrived before waking, otherwise the cached fix, otherwise null.
        return client.lastLocation;
    }
}
