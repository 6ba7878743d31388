/*
 * Replaces a view's background, optionally restores the padding it had, and sets its elevation
 * from dp.
 */
package im

import android.view.View

/**
 * 设置控件背景：可保留控件原有的内边距，并给出以 dp 计的阴影高度
 */
object ViewBackgroundHelper {

    @JvmStatic
    fun setBackground(view: View, backgroundRes: Int, keepPadding: Boolean, elevationDp: Int) {
        // The padding is read first because a background drawable with its own padding replaces
        // the view's padding.
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        view.setBackgroundResource(backgroundRes)
        if (keepPadding) {
            view.setPadding(left, top, right, bottom)
        }
        // Elevation is in pixels: 4dp at density 3 gives 12px.
        view.elevation = elevationDp * view.resources.displayMetrics.density
    }
}
