/*
 * Reports whether the link has a default route to an IPv6 destination.
 */
package ipv6.nat64

import android.net.LinkProperties
import java.net.Inet6Address

object Nat64Checker {

    /**
     * 有ipv6默认路由才能经NAT64访问ipv4
     */
    fun check(linkProperties: LinkProperties?): Boolean {
        // Null properties or a null route list give false.
        return linkProperties?.routes?.any { it.isDefaultRoute && it.destination.address is Inet6Address } ?: false
    }
}
