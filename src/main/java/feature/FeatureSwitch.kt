/*
 * Reads one remote toggle: whether it is on, and a comma-separated list of blocked devices from
 * its experiment.
 */
package feature

import com.didichuxing.apollo.sdk.Apollo

/**
 * 设备相关能力的总开关（远程配置）：是否开启，以及屏蔽的机型（逗号分隔）
 */
object FeatureSwitch {
    private const val TOGGLE_NAME = "device_feature_switch"
    private const val BLOCKED_DEVICES_KEY = "blocked_devices"

    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE_NAME).allow()

    @JvmStatic
    fun getBlockedDevices(): Collection<String> {
        val toggle = Apollo.getToggle(TOGGLE_NAME)
        // When the toggle is off, the list is empty whatever the parameter holds.
        if (!toggle.allow()) {
            return emptyList()
        }
        // Entries are trimmed and blanks dropped: " a, b,,c " gives [a, b, c], and a missing
        // parameter gives an empty list.
        return toggle.getExperiment().getParam(BLOCKED_DEVICES_KEY, "")
            .split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }
}
