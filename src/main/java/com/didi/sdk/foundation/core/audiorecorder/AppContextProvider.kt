/*
 * Supplies the application Context from a config captured at construction, so its non-null result
 * never depends on the outer provider's state.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class AppContextProvider(
    private val serviceConfig: AudioRecordServiceConfig
) : () -> Context {

    override fun invoke(): Context {
        return serviceConfig.appContext
    }
}
