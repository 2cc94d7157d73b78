package config

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * The settings of each ad position, from the remote config's "ad_config" object: the position's
 * entry, over the defaults of the settings class.
 */
object ConfigStore {
    fun <T> get(type: Class<T>, posId: String): T {
        val all = RemoteConfigManager.getString("ad_config", "{}")
        // A position missing from ad_config gets an empty object, so every field takes the class
        // default.
        val entry = JsonParser.parseString(all).asJsonObject.get(posId) ?: JsonParser.parseString("{}")
        return Gson().fromJson(entry, type)
    }
}
