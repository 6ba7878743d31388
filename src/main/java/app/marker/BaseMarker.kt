/*
 * Empty root interface that all marker and factory interfaces here extend.
 */
package app.marker

import kotlin.SinceKotlin
import annotations.ModuleMarker

@MarkerApi
@ModuleMarker
@SinceKotlin("1.3")
interface BaseMarker
