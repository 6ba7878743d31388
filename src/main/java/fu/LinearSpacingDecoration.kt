/*
 * Sets item offsets so the first item gets edge before it, every other item gets spacing before
 * it, and the last item also gets edge after it.
 */
package fu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表间距：首尾留 edge，项之间留 spacing，方向随 LayoutManager
 */
class LinearSpacingDecoration(private val edge: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter, count is 0, so no position matches count - 1 and no end edge is added.
        val count = parent.adapter?.itemCount ?: 0
        // With three items, edge 16 and spacing 8, the starts are 16, 8, 8 and only the third gets
        // an end of 16. A single item gets edge on both sides.
        val start = if (position == 0) edge else spacing
        val end = if (position == count - 1) edge else 0
        // Any layout manager that is not a LinearLayoutManager is treated as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL
        if (horizontal) outRect.set(start, 0, end, 0) else outRect.set(0, start, 0, end)
    }
}
