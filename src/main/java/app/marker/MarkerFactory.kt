/*
 * Declares a single method, createMarker, which turns a boolean into a Marker; implementations
 * choose the mapping.
 */
package app.marker

import kotlin.SinceKotlin
import annotations.ModuleMarker

@MarkerApi
@ModuleMarker
@SinceKotlin("1.3")
interface MarkerFactory : BaseMarker {
    @MarkerApi
    @ModuleMarker
    fun createMarker(booleanExpression: Boolean): Marker
}
