package webapi

/**
 * Engine-neutral detail of a render process that has gone away.
 */
interface RenderProcessGoneDetail
