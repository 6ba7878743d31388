package app.compat

/**
 * Base of the bridges; holds no state of its own.
 */
open class BaseBridge
