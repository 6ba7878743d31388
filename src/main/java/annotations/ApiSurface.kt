package annotations

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

/**
 * Marks a type as part of the API surface offered to the host app.
 */
@Target(AnnotationTarget.CLASS)
annotation class ApiSurface
