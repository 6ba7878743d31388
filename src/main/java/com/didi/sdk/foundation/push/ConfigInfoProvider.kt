/*
 * Gives callers ConfigInfo through one shared ResultProvider; nothing is cached here, so every
 * invoke asks ConfigInfo.getInstance() again.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.ConfigInfo

internal   class ConfigInfoProvider  : ResultProvider<ConfigInfo>{
    companion object {
        val instance: ResultProvider<ConfigInfo> = ConfigInfoProvider()
    }

    override fun invoke(): ConfigInfo {
        return  ConfigInfo.getInstance()
    }
}
