package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote config, with the in-app defaults that hold until the service sends values.
 */
object RemoteConfigManager {
    @JvmField
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        // Until setDefaultsAsync completes, reads fall back to getString's own default.
        setDefaultsAsync(
            mapOf(
                // Each ad position's settings; a position left out takes AdConfig's defaults.
                "ad_config" to """{"pv01":{"loadTimeoutMillis":12000},"pv05":{"loadCount":2}}""",
                "ad_unit_ids" to """{"pv01":"unit-pv01","pv04":"unit-pv04","pv05":"unit-pv05","pv06":"unit-pv06",""" +
                    """"pv08":"unit-pv08","native01":"unit-native01","native03":"unit-native03","native04":"unit-native04"}""",
            )
        )
    }

    /** Fetches the service's values; until they arrive, and in other processes, the defaults hold. */
    fun init() {
        // The fetch and the activation both run in the background; nothing waits for the returned
        // task.
        remoteConfig.fetchAndActivate()
    }

    /** The configured value, or the given default when the key has none. */
    fun getString(key: String, default: String): String =
        remoteConfig.getValue(key).takeIf { it.source > 0 }?.asString() ?: default
}
