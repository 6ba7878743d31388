/*
 * Probes the current network once and then again whenever the default network's link properties
 * change.
 */
package ipv6.nat64

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network

object Nat64PrefixLoader {

    /**
     * 探测当前网络，网络链路变化时重新探测
     */
    fun load(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the probe receives null.
        Nat64Prober.probe(manager.activeNetwork?.let { manager.getLinkProperties(it) })
        // Each call to load registers another callback, and changes are probed on the callback's
        // thread.
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                Nat64Prober.probe(linkProperties)
            }
        })
    }
}
