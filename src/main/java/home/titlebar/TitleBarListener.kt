/*
 * Declares a callback that receives a new title bar height.
 */
package home.titlebar

interface TitleBarListener {
    fun onTitleBarHeightChanged(height: Int)
}
