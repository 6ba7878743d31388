/*
 * Response to the route planning query. Both data and its list default to null, so readers must
 * check each level.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 拼趟路径规划应答
 */
class QueryRoutePlanningResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var list: List<NRoutePlanData>? = null
    }
}
