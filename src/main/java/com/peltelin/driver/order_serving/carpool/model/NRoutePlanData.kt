/*
 * One stop of a carpool route plan, keyed by its order id, which is empty by default.
 */
package com.peltelin.driver.order_serving.carpool.model

/**
 * 拼趟路径规划中的一站
 */
class NRoutePlanData {
    var oid: String = ""
}
