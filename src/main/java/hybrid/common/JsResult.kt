package hybrid.common

/**
 * Engine-neutral result of a JS alert or confirm.
 */
interface JsResult : ExtraHolder
