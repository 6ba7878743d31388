package abi

import android.content.Context
import android.os.Build
import android.text.TextUtils
import config.ConfigUtils
import feature.FeatureSwitch

fun getSupportedAbis(): Array<String> {
    val supportedAbis = Build.SUPPORTED_ABIS
    if (supportedAbis.isNotEmpty()) {
        return supportedAbis
    } else {
        // Fall back to the legacy ABI fields when no supported ABIs are reported
        val cpuAbi2 = Build.CPU_ABI2
        // Null or empty secondary ABI is dropped, so the result never holds a blank entry.
        return if (!TextUtils.isEmpty(cpuAbi2)) {
            arrayOf(Build.CPU_ABI, cpuAbi2)
        } else {
            arrayOf(Build.CPU_ABI)
        }
    }
}

fun isSupportedOnSdkAndAbi(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val sdk = Build.VERSION.SDK_INT
    // Both SDK bounds are inclusive, e.g. minSdk 21 and maxSdk 21 accept only SDK 21; the ABI must
    // match exactly.
    return minSdk <= sdk && maxSdk >= sdk && getSupportedAbis().contains(requireAbi)
}

// Also requires the feature switch to be on and the device not to be blocked
fun isEnabledForDevice(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    return (isSupportedOnSdkAndAbi(minSdk, maxSdk, requireAbi)
        && FeatureSwitch.isEnabled()
        && !FeatureSwitch.getBlockedDevices()
        .contains(ConfigUtils.getDeviceModel(context)))
}
