/*
 * Holds a shared Config whose load sets the mapping flag and three check flags from a named Apollo
 * toggle.
 */
package ipv6.nat64

import com.didichuxing.apollo.sdk.Apollo

object Ipv6Config {

    val config = Config()

    class Config {
        // Only this flag is volatile, so other threads see mappingEnabled changes.
        @Volatile
        var mappingEnabled = false
        var ipv6Check = true
        var nat64Check = true
        var ipv4Fallback = true

        /**
         * 开关打开才做映射，各项检查由开关参数决定（1 开 0 关）
         */
        fun load(apolloName: String) {
            val toggle = Apollo.fiftyfivewxrzhq(apolloName)
            mappingEnabled = toggle.fiftyfivekczgsbg()
            // If fiftyfivenfrzxqect returns null, the three check flags keep their current values.
            // Otherwise each is true only when its parameter equals 1, defaulting to 1.
            val experiment = toggle.fiftyfivenfrzxqect() ?: return
            ipv6Check = experiment.fiftyfivepzyxrc("ipv6_check", 1) == 1
            nat64Check = experiment.fiftyfivepzyxrc("nat64_check", 1) == 1
            ipv4Fallback = experiment.fiftyfivepzyxrc("ipv4_fallback", 1) == 1
        }
    }
}
