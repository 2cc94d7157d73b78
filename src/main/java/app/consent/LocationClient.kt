/*
 * Chooses a location provider once, at construction, from coarse, low-power, no-cost criteria, and
 * exposes it as a public field. The same fields also hold the location manager, a cached thread
 * pool, and mutable slots for a pending task, an update listener and the last known location.
 */
package app.consent

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import app.vpn.core.LogKt.logError
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

class LocationClient(context: Context) {

    @JvmField
    val executor: Executor = Executors.newCachedThreadPool()
    @JvmField
    val locationManager  : LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    @JvmField
    val provider: String

    @JvmField
    var pendingTask: FutureTask<*>? = null

    @JvmField
    var listener     : LocationUpdateListener? = null
    @JvmField
    var lastLocation : Location? = null

    init {
        // Only providers that are enabled and meet these loose criteria are considered, so the
        // pick favours battery over precision.
        val criteria = Criteria()
        criteria.accuracy              = Criteria.ACCURACY_COARSE
        criteria.isAltitudeRequired    = false
        criteria.isBearingRequired     = false
        criteria.isCostAllowed         = false
        criteria.powerRequirement      = Criteria.POWER_LOW
        // If getBestProvider throws or returns null, the passive provider is used, so provider is
        // never null.
        provider = try {locationManager.getBestProvider(criteria, true) } catch (e:Exception){ "passive" }?:LocationManager.PASSIVE_PROVIDER
        logError("Loc_Client", "best provider: $provider")
    }

}
