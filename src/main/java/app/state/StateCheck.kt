/*
 * Defines a single yes-or-no query that implementers answer through isEnabled.
 */
package app.state

interface StateCheck {
    fun isEnabled(): Boolean
}
