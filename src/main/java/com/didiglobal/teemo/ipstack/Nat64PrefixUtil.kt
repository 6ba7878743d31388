package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

/**
 * 从网络链路取NAT64前缀，只支持/96
 */
class Nat64PrefixUtil {
    var prefix: String = ""
    var message: String = ""

    /** The prefix is kept as its six leading groups, each followed by ':', ready for the two IPv4 groups. */
    fun detectPrefix(linkProperties: LinkProperties?): Boolean {
        val ipPrefix = linkProperties?.nat64Prefix
        if (ipPrefix == null) {
            message = "no nat64 prefix"
            return false
        }
        if (ipPrefix.prefixLength != 96) {
            message = "unsupported prefix $ipPrefix"
            return false
        }
        val bytes = ipPrefix.rawAddress
        prefix = (0 until 12 step 2).joinToString("") {
            "%x:".format(((bytes[it].toInt() and 0xff) shl 8) or (bytes[it + 1].toInt() and 0xff))
        }
        message = "prefix $ipPrefix"
        return true
    }
}
