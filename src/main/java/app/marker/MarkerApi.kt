package app.marker

/**
 * Marks the marker module's public types and members.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class MarkerApi
