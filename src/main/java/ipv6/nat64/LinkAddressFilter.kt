/*
 * Declares a single IPv6-only test on possibly null link properties.
 */
package ipv6.nat64

import android.net.LinkProperties

interface LinkAddressFilter {
    fun isIpv6Only(linkProperties: LinkProperties?): Boolean
}
