/*
 * Hands out RequestEnv through a stateless provider object whose invoke simply returns
 * RequestEnv.getInstance() each time.
 */
package com.didi.sdk.foundation.passport

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.RequestEnv
import kotlin.jvm.internal.Lambda

internal object RequestEnvProvider : Lambda<RequestEnv>(0), ResultProvider<RequestEnv> {
    override fun invoke(): RequestEnv {
        return RequestEnv.getInstance()
    }

}
