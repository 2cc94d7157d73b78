package app.vpn.data.net

import app.vpn.api.HttpApi
import app.vpn.model.ApiKey
import wa.c0_2

object HttpClient {

    @JvmField
    val apiCache: LinkedHashMap<Any, Any> = LinkedHashMap()

    /**
     * Must be assigned before the first getApi call, or access throws.
     */
    lateinit var retrofit: c0_2

    @JvmStatic
    fun getApi(): HttpApi {
        // Locking on the cache lets concurrent callers create and store a single HttpApi instance.
        synchronized(apiCache) {
            var api = apiCache[ApiKey::class.java] as HttpApi?
            if (api == null) {
                api = retrofit.b() as HttpApi
                apiCache[ApiKey::class.java] = api
            }
            return api
        }
    }
}
