/*
 * Empty BaseMarker subtype; MarkerFactory.createMarker returns instances of it.
 */
package app.marker

import kotlin.SinceKotlin
import annotations.ModuleMarker

@MarkerApi
@ModuleMarker
@SinceKotlin("1.3")
interface Marker : BaseMarker
