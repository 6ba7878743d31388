/*
 * TextView extensions that switch a button between its highlighted and normal looks. Each one sets
 * a drawable background through ViewBackgroundHelper with the same extra arguments, plus a
 * matching text color.
 */
package app.ui

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import im.ViewBackgroundHelper

fun TextView.applyHighlightStyle() {
    val background = R.drawable.hh_shape_bg_btn_highlight
    ViewBackgroundHelper.setBackground(this, background, true, 3)
    this.setTextColor(Color.WHITE)
}

fun TextView.applyNormalStyle() {
    val background = R.drawable.hh_shape_bg_btn_normal
    ViewBackgroundHelper.setBackground(this, background, true, 3)
    this.setTextColor(Color.BLACK)
}
