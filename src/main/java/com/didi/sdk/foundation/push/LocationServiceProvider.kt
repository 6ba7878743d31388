/*
 * Lets push code reach LocationService lazily: the shared provider defers
 * LocationService.getInstance() until invoke is called, each time.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.LocationService

internal class LocationServiceProvider : ResultProvider<LocationService>{

    companion object {
        val instance: ResultProvider<LocationService> = LocationServiceProvider()
    }
    override fun invoke(): LocationService {
        return LocationService.getInstance()
    }
}
