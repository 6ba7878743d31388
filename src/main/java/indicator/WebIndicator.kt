/*
 * A view that fills a bar from the left in proportion to progress out of 100; each change redraws
 * it.
 */
package indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 网页加载进度条：按进度（0..100）画出相应宽度
 */
class WebIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint().apply { color = 0xFF1E88E5.toInt() }

    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    fun reset() {
        progress = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The float division avoids integer truncation: width 1080 at progress 45 fills 486px.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
