/*
 * Stand-in for the shadowsocks core's settings store (not served here): the public store keeps
 * its rows in SharedPreferences; the service mode is always the VPN mode.
 */
package preference

import android.content.Context
import android.util.Base64
import com.github.shadowsocks.database.KeyValuePair
import core.Core

object DataStore {
    val publicStore by lazy { KeyValueStore(Core.app.getSharedPreferences("shadowsocks.public", Context.MODE_PRIVATE)) }

    /** Direct boot is not supported, so nothing is kept in device-protected storage. */
    val directBootAware = false

    @JvmStatic
    val serviceMode: String
        get() = "vpn"

    class KeyValueStore(private val preferences: android.content.SharedPreferences) {
        val listeners = mutableListOf<(String) -> Unit>()

        val kvPairDao = KvPairDao()

        inner class KvPairDao {
            fun get(key: String): KeyValuePair? {
                val type = preferences.getInt("$key.type", KeyValuePair.TYPE_UNINITIALIZED)
                if (type == KeyValuePair.TYPE_UNINITIALIZED) return null
                return KeyValuePair(key).apply {
                    valueType = type
                    value = Base64.decode(preferences.getString("$key.value", ""), Base64.NO_WRAP)
                }
            }

            fun put(pair: KeyValuePair) {
                preferences.edit().putInt("${pair.key}.type", pair.valueType)
                    .putString("${pair.key}.value", Base64.encodeToString(pair.value, Base64.NO_WRAP)).apply()
            }
        }

        fun fireChangeListener(key: String) = listeners.forEach { it(key) }
    }
}
