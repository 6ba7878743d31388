/*
 * Resolves the BizPassportManager at call time through outer.serviceConfig and bizManagers,
 * yielding null if either is absent rather than failing.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class PassportManagerProvider(
    private val outer: AudioRecordServiceProviderImpl
) : () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager? {
        return outer.serviceConfig?.bizManagers?.passportManager
    }
}
