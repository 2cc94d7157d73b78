package adunit

import com.google.gson.JsonParser
import config.RemoteConfigManager

/**
 * The ad unit of each ad position, from the remote config's "ad_unit_ids".
 */
object AdUnitRegistry {
    @JvmStatic
    fun findAdUnitId(posId: String): String {
        // The config is parsed on every call; malformed JSON or a non-object value throws.
        val units = JsonParser.parseString(RemoteConfigManager.getString("ad_unit_ids", "{}")).asJsonObject
        // An absent position yields the marker "no-found-ad", never null.
        return units.get(posId)?.asString ?: "no-found-ad"
    }
}
