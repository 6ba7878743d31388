/*
 * Decides whether a link is IPv6-only from its LinkProperties addresses: true only when at least
 * one IPv6 address is found and no other address is.
 */
package ipv6.nat64

import android.net.LinkProperties
import com.peltelin.driver.util.formatAddress
import java.net.Inet6Address
import java.net.InetAddress

object Ipv6LinkChecker : LinkAddressFilter {

    /**
     * 是不是ipv6 only网络
     */
    override fun isIpv6Only(linkProperties: LinkProperties?): Boolean {
        // A missing LinkProperties counts as not IPv6-only.
        if (linkProperties == null) {
            return false
        }
        // 遍历网络链路的IP
        val ipAddresses = arrayListOf<InetAddress>()
        val addresses = linkProperties.linkAddresses
        addresses.forEach { link ->
            ipAddresses.add(link.address)
        }
        var hasLinkIpv6 = false

        // 有ipv4不算ipv6 only
        for (ipAddress in ipAddresses) {
            val ip = ipAddress.formatAddress()
            // Addresses whose formatted text is null or empty are skipped and do not affect the
            // answer.
            if (ip.isNullOrEmpty()) {
                continue
            }
            if (ipAddress is Inet6Address) {
                hasLinkIpv6 = true
            } else {
                // The first non-IPv6 address ends the scan with false.
                return false
            }
        }
        // False when there are no addresses or every one was skipped.
        return hasLinkIpv6
    }

}
