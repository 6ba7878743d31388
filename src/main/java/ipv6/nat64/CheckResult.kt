/*
 * Holds the outcome of one probe as mutable fields with defaults.
 */
package ipv6.nat64

/**
 * 一次探测的结果
 */
data class CheckResult(
    var ipv6Only: Boolean = false,
    var nat64Ready: Boolean = false,
    var prefixValid: Boolean = false,
    var prefix: String = "",
    var message: String = "",
    var ipv6Info: String? = null,
    var nat64Info: String? = null
) {
    companion object {
        /**
         * Returns a new all-default instance on each call, so callers can mutate it freely.
         */
        fun empty() = CheckResult()
    }
}
