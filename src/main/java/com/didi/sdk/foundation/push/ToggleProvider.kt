/*
 * Supplies Toggle via a shared ResultProvider instance, calling Toggle.getInstance() anew each
 * time invoke runs.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.Toggle

internal class ToggleProvider : ResultProvider<Toggle>{
    companion object {
        val instance: ResultProvider<Toggle> = ToggleProvider()
    }

    override fun invoke(): Toggle {
        return Toggle.getInstance()
    }
}
