/*
 * Exposes the BizOnlineStateManager as a no-argument function that looks it up through
 * outer.serviceConfig and its bizManagers on every call, returning null when either link in that
 * chain is null.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class OnlineStateManagerProvider(
    private val outer: AudioRecordServiceProviderImpl
) : () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager? {
        return outer.serviceConfig?.bizManagers?.onlineStateManager
    }
}
