package app.selector

import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene

/**
 * Params to selector service orders.
 */
class SelectorParams(
    val requestScene: RequestScene,

    val operationType: OperationType
)
