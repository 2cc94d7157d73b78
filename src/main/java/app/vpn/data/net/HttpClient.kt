/*
 * Creates the HttpApi service from retrofit on the first call and returns that same cached
 * instance afterwards.
 */
package app.vpn.data.net

import app.vpn.api.HttpApi
import retrofit2.Retrofit

object HttpClient {

    @JvmField
    val apiCache: LinkedHashMap<Any, Any> = LinkedHashMap()

    lateinit var retrofit: Retrofit

    @JvmStatic
    fun getApi(): HttpApi {
        // Locking apiCache makes the lookup and insert atomic. Because retrofit is lateinit, it
        // must be assigned before the first call.
        synchronized(apiCache) {
            var api = apiCache[HttpApi::class.java] as HttpApi?
            if (api == null) {
                api = retrofit.create(HttpApi::class.java)
                apiCache[HttpApi::class.java] = api
            }
            return api
        }
    }
}
