/*
 * Reads colors and pixel sizes through the driver application context, so activity themes and
 * overrides do not apply; bindText sets a TextView's text.
 */
package com.didi.sdk.foundation.tools

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.peltelin.driver.app.HHDriverApplication

/**
 * 资源取值（应用 Context）与控件赋值的顶层函数
 */
@ColorInt
fun resolveColor(@ColorRes id: Int): Int = ContextCompat.getColor(HHDriverApplication.getInstance(), id)

/**
 * getDimensionPixelSize rounds to whole pixels, and any non-zero size yields at least 1.
 */
fun dimenPx(@DimenRes id: Int): Int = HHDriverApplication.getInstance().resources.getDimensionPixelSize(id)

fun TextView.bindText(text: CharSequence?) {
    this.text = text
}
