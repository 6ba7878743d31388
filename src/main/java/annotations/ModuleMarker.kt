package annotations

/**
 * Marks a type or member as part of a module's surface.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ModuleMarker
