package sa

/**
 * Type marker for shared singletons.
 */
interface Marker
