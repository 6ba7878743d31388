package annotations

/**
 * Marks a type that other modules implement or call.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class PublicApi
