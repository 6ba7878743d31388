/*
 * Provides RequestEnv through a shared ResultProvider, resolving RequestEnv.getInstance() on each
 * invoke instead of at construction.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.RequestEnv

internal class RequestEnvProvider : ResultProvider<RequestEnv>{
    companion object {
        val instance: ResultProvider<RequestEnv> = RequestEnvProvider()
    }

    override fun invoke(): RequestEnv {
        return  RequestEnv.getInstance()
    }

}
