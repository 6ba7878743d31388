package hybrid.common

/**
 * Engine-neutral result of a JS prompt.
 */
interface JsPromptResult : JsResult
