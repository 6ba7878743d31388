/*
 * Callback contract through which an implementer receives an integer count.
 */
package app.poi2

interface CountListener {
    fun onCount(count: Int)
}
