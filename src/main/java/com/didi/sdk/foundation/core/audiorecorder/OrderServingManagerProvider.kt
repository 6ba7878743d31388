/*
 * Hands out the BizOrderServingManager lazily: each call walks outer.serviceConfig then
 * bizManagers, so a config set after construction is seen, and a missing config or bizManagers
 * gives null.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class OrderServingManagerProvider(
    private val outer: AudioRecordServiceProviderImpl
) : () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager? {
        return outer.serviceConfig?.bizManagers?.orderServingManager
    }
}
