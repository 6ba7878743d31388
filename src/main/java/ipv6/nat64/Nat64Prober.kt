/*
 * Runs the NAT64 checks in order and publishes their outcome to Nat64AddressMapper.result. The
 * IPv6-only test and the NAT64 readiness test each run only when their config flag is set. Prefix
 * detection runs only if those checks pass. A failing check or an exception stops early, but the
 * finally block still publishes whatever was gathered.
 */
package ipv6.nat64

import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil

object Nat64Prober {

    /**
     * 依次探测
     */
    fun probe(linkProperties: LinkProperties?) {
        var checkResult = CheckResult()
        try {
            var config = Ipv6Config.config
            if (config.ipv6Check) {
                checkResult.ipv6Only = Ipv6LinkChecker.isIpv6Only(linkProperties)
                // This early return still reaches the finally block, so the mapper's result is
                // replaced.
                if (!checkResult.ipv6Only) {
                    return
                }
            }
            if (config.nat64Check) {
                checkResult.nat64Ready = Nat64Checker.check(linkProperties)
                if (!checkResult.nat64Ready) {
                    return
                }
            }
            var prefixUtil = Nat64PrefixUtil()
            checkResult.prefixValid = prefixUtil.detectPrefix(linkProperties)
            // With ipv4Fallback off, the detected prefix is still recorded but marked invalid, so
            // mapAddress leaves IPv4 addresses unchanged.
            if (!config.ipv4Fallback) {
                checkResult.prefixValid = false
            }
            checkResult.prefix = prefixUtil.prefix
            checkResult.message = prefixUtil.message
        } catch (e: Throwable) {
            checkResult.message = e.message ?: ""
            return
        } finally {
            // Runs on every exit path, including the early returns and the catch block.
            Nat64AddressMapper.result = checkResult.copy()

        }
    }

}
