package bridge

import android.webkit.JavascriptInterface

/**
 * What the node-info page's web view may ask the app.
 */
object BridgeRegistry {
    /** The JavaScript object "map_bridge": the location that the page shows. */
    class Callback(private val latitude: String, private val longitude: String) {
        /**
         * Page scripts can call only methods carrying JavascriptInterface, from API 17 on.
         */
        @JavascriptInterface
        fun getLatitude() = latitude

        @JavascriptInterface
        fun getLongitude() = longitude
    }
}
