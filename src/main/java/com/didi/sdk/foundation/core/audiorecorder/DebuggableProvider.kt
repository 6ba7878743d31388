/*
 * Reports the isDebuggable flag of a config fixed at construction, re-reading the flag each time
 * invoke is called.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class DebuggableProvider(private val serviceConfig: AudioRecordServiceConfig) : () -> Boolean {
    override fun invoke(): Boolean {
        return serviceConfig.isDebuggable
    }
}
