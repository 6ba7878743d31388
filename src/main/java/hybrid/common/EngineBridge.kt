package hybrid.common

/**
 * Marks a type that each web engine bridges to its own.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class EngineBridge
