/*
 * Returns a one-element list holding OrderTabType.HH_SELECTOR as the order tab types.
 */
package orderselector

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class OrderTabConfig {
    companion object {
        fun tabTypes(): List<OrderTabType> {
            return listOf(OrderTabType.HH_SELECTOR)
        }
    }
}
