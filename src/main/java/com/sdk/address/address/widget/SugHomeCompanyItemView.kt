/*
 * One home or company row: an address text and a more button, each routed to its own listener
 * method. The address shows the android:hint given in XML while it is empty.
 */
package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 家或公司一项：地址（未设置时显示 android:hint）与“更多”按钮
 */
class SugHomeCompanyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface ItemClickListener {
        fun onClickItem()
        fun onClickMore()
    }

    private val contentView = TextView(context)
    private val moreView = TextView(context).apply { text = "\u22ef" }

    init {
        // Only android.R.attr.hint is requested, so index 0 is that attribute. The typed array is
        // recycled right after use.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        contentView.hint = a.getText(0)
        a.recycle()
        // Zero width with weight 1 lets the address fill all the space left of the more button.
        addView(contentView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(moreView)
    }

    fun setItemClickListener(listener: ItemClickListener) {
        // Setting the listener again replaces both click handlers.
        contentView.setOnClickListener { listener.onClickItem() }
        moreView.setOnClickListener { listener.onClickMore() }
    }

    fun setContent(content: String?) {
        contentView.text = content
    }
}
