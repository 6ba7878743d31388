/*
 * Empty BaseMarker subtype, separate from Marker, that adds no members.
 */
package app.marker

import kotlin.SinceKotlin
import annotations.ModuleMarker

@MarkerApi
@ModuleMarker
@SinceKotlin("1.3")
interface RouteMarker : BaseMarker
