package annotations

/**
 * Marks a type that is part of the exposed API surface. Kept only in source.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ApiSurface
