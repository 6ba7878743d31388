/*
 * Text banner showing how many orders are being served, hidden when there are none. Attached
 * banners sit in a shared copy-on-write list so refreshPendingOrder can reach each one.
 */
package com.peltelin.driver.home.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 首页横幅：有服务中的订单时显示订单数，否则隐藏
 */
class HomeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        banners.add(this)
        showPendingOrder()
    }

    override fun onDetachedFromWindow() {
        banners.remove(this)
        super.onDetachedFromWindow()
    }

    private fun showPendingOrder() {
        val count = OrderCache.getInstance().getServingOrders().size
        visibility = if (count > 0) VISIBLE else GONE
        // count is passed twice: once to pick the plural form and once to fill in the number.
        text = resources.getQuantityString(R.plurals.home_banner_pending_order, count, count)
    }

    companion object {
        private val banners = CopyOnWriteArrayList<HomeBanner>()

        /**
         * Every banner on screen reads the serving orders again.
         */
        @JvmStatic
        fun refreshPendingOrder() {
            // post runs each update on that banner's UI thread, so this may be called from any
            // thread.
            banners.forEach { it.post { it.showPendingOrder() } }
        }
    }
}
