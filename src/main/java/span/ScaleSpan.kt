/*
 * Sets the paint's text size to a fixed pixel value for both drawing and measuring, so the line
 * layout matches the drawn size.
 */
package span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 将区间内文字缩放到给定的字号（px）
 */
class ScaleSpan(private val textSizeInPx: Float) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        tp.textSize = textSizeInPx
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = textSizeInPx
    }
}
