/*
 * Fetches the TtsService from outer.serviceConfig's bizManagers on each invocation; null comes
 * back whenever the config or bizManagers is missing.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class TtsServiceProvider(
    private val outer: AudioRecordServiceProviderImpl
) : () -> AudioRecordServiceConfig.AudioRecordBizManagers.TtsService? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.TtsService? {
        return outer.serviceConfig?.bizManagers?.ttsService
    }
}
