/*
 * Declares LegacyBridge as a BaseBridge subclass that adds no members of its own.
 */
package app.compat

class LegacyBridge : BaseBridge()
