/*
 * Adapts ContextProvider.getInstance() to the ResultProvider interface; callers use the companion
 * instance and get a fresh lookup on every invoke.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.ContextProvider

internal class ContextProviderAccessor  : ResultProvider<ContextProvider>{
    companion object {
        val instance: ResultProvider<ContextProvider> = ContextProviderAccessor()
    }

    override fun invoke(): ContextProvider {
        return ContextProvider.getInstance()
    }

}
