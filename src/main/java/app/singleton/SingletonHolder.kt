/*
 * The private constructor leaves INSTANCE as the only SingletonHolder, and @JvmStatic gives Java
 * callers a static getter for it.
 */
package app.singleton

import sa.Marker
import ti0.ExposedApi

/** Eagerly created shared instance. */
class SingletonHolder private constructor() : Marker {

    companion object {
        @kotlin.jvm.JvmStatic
        @ExposedApi
        val INSTANCE: SingletonHolder = SingletonHolder()
    }
}
