/*
 * Sets up IPv6 support and the NAT64 address mapper in one call: global IPv6 flags first, then a
 * fresh check result and mapper options, ending with config.apply().
 */
package welberen

import ipv6.nat64.CheckResult
import ipv6.nat64.Ipv6Config
import ipv6.nat64.Nat64AddressMapper

object Nat64Setup {

    fun configure() {

        Ipv6Config.apply {

            setEnabled(true)

            setCheckOnStart(true)

            setSkipLocal(true)

            // 10000 milliseconds equals ten seconds.
            setTimeoutMillis(10000)

            setLogEnabled(true)
        }

        Nat64AddressMapper.apply {

            result = CheckResult()

            config.setUseDns(true)

            config.setCacheEnabled(true)

            config.setLogEnabled(true)

            config.setStrict(true)

            config.setPrefix("64:99fb::")

            config.mode = 1

            config.apply()

        }
    }
}
