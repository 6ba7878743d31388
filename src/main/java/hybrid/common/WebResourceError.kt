package hybrid.common

/**
 * Engine-neutral load error.
 */
interface WebResourceError : ExtraHolder
