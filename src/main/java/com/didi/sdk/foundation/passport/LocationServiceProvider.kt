/*
 * Wraps LocationService.getInstance() in a provider object; the arity of 0 passed to Lambda
 * matches invoke, which takes no parameters.
 */
package com.didi.sdk.foundation.passport

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.LocationService
import kotlin.jvm.internal.Lambda

internal object LocationServiceProvider : Lambda<LocationService>(0), ResultProvider<LocationService> {
    override fun invoke(): LocationService {
        return LocationService.getInstance()
    }
}
