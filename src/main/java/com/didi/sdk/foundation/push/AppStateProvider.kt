/*
 * Exposes AppState as a ResultProvider whose single shared instance calls AppState.getInstance()
 * on every invoke.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.AppState

internal class AppStateProvider  : ResultProvider<AppState>{
    companion object {
        val instance: ResultProvider<AppState> = AppStateProvider()
    }

    override fun invoke(): AppState {
        return AppState.getInstance()
    }
}
