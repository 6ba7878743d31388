/*
 * Contract for code that runs setup work given the Application object.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface AppInitializer {
    fun initialize(app : Application)
}
