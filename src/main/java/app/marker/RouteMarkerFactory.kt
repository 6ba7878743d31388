/*
 * MarkerFactory subtype that adds no members and still returns plain Marker.
 */
package app.marker

import kotlin.SinceKotlin
import annotations.ModuleMarker

@MarkerApi
@ModuleMarker
@SinceKotlin("1.3")
interface RouteMarkerFactory : MarkerFactory
