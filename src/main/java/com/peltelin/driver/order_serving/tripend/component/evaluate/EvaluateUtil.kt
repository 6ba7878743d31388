/*
 * Maps the option state to 1 or 0 and reports it, together with the cached current order id,
 * through the trip-finish price click tracker.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.ServingOmegaUtil
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class EvaluateUtil {

    companion object {

        @JvmStatic
        fun setOptionState(optionState: Int) {
            val state = if (optionState == 1) 1 else 0 //不符合预期的状态均转为0

            ServingOmegaUtil.trackTripFinishPriceClick(
                OrderCache.instance.currentOrder()?.mOrderId, state
            )
        }

    }
}
