package app.ui

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.vpn.core.CallbackAdapter
import bridge.BridgeRegistry
import com.google.android.gms.internal.ads.ge0
import com.melvalia.ss.vpn.util.WebViewDelegate
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.consent.LocationClient
import app.tatavpn.android.ttword.R
import app.vpn.core.Country
import com.ss.vpn.tsev.widget.NodeInfoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vpn.node.NodeInfo

/**
 * The node-info page: the card of the connected node ("param_node"), or without one the card of a
 * node built from the coarse location, when a fix arrives within 5 s.
 */
class IpInfoFragment : BaseFragment(R.layout.frg_ip_info) {
    @JvmField
    var locationClient: LocationClient? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any click listener makes the root take taps, so they do not reach the views beneath the
        // page.
        view.setOnClickListener(NoOpClickListener())
        val card = view.findViewById<NodeInfoView>(R.id.nodeInfoView)
        val web = view.findViewById<WebView>(R.id.webView)
        web.setOnTouchListener(WebViewTouchListener(web))
        viewLifecycleOwner.lifecycleScope.launch {
            // A node in the arguments comes first; only without one does the location wait run.
            val node = arguments?.getParcelable<NodeInfo>("param_node") ?: createNodeByLocationInfo(view.context)
            // With no node, because there is no argument and no fix, the card and map stay empty.
            node?.run {
                // A missing or non-positive name resource gives an empty country name, not a
                // failed lookup.
                val name = country?.nameRes?.takeIf { it > 0 }?.let { view.context.getString(it) } ?: ""
                // The duration shows only for a node with a positive connectedTime.
                card.showNodeInfo(country?.let { Country.loadFlag(it, view.context) }, name, this.name, latitude, longitude, connectedTime, connectedTime > 0)
                // Set up before loadUrl, so the delegate is in place when map.html starts loading.
                WebViewDelegate(viewLifecycleOwner, web, ge0(CallbackAdapter(BridgeRegistry.Callback(latitude, longitude))))
                web.loadUrl("file:///android_asset/map.html")
            }
        }
    }

    /** A node at the device's coarse location, or null when no fix arrives within 5 s. */
    suspend fun createNodeByLocationInfo(context: Context): NodeInfo? {
        // Any exception from the lookup counts as no fix and gives no node.
        val location = try {
            withContext(Dispatchers.IO, CreateNodeCoroutine(context, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Location?)
        } catch (e: Exception) {
            null
        } ?: return null
        // Only the coordinates come from the fix, as strings; the other fields stay empty or null.
        return NodeInfo("", null, null, "", location.latitude.toString(), location.longitude.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The updates listener would otherwise keep the fragment.
        locationClient?.run { listener?.let { locationManager.removeUpdates(it) } }
    }
}
