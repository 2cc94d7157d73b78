package app.vpn.api

import app.api.ApiBody
import app.api.ApiResponse
import model.ServerInfo
import retrofit2.Call
import retrofit2.http.GET

/**
 * The app's API: every server, and the one recommended for this user.
 */
interface HttpApi {
    /**
     * Relative paths: a leading slash would resolve against the host root instead of the base
     * URL's path.
     */
    @GET("servers")
    fun getServers(): Call<ApiResponse<ServerInfo>>

    @GET("servers/recommended")
    fun getRecommendedServer(): Call<ApiBody<ServerInfo>>
}
