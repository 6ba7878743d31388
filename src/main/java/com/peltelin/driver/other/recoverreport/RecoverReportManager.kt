/*
 * Keeps a local record of the orders being served so that a later call can report them.
 * updateCacheByIntoCharge writes the comma-joined order ids, travel id and a timestamp into
 * ServingRecoverStore when the driver enters the driving state. updateCacheByFinish removes one
 * finished id. reportTerminateApp reads these values back, sends them as an analytics event with
 * the current time as launch_timestamp, and then starts RecoverTimer, which keeps the stored
 * timestamp fresh. All three entry points first check RecoverConfig.isEnabled().
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.Passport
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

object RecoverReportManager {

    /**
     * Log prefix, also used by RecoverTimer for its own lines.
     */
    const val logTag = "RecoverReportManager -> "

    /**
     * 开关打开且已登录时，上报本地缓存的订单及上次时间戳，并启动时间戳刷新定时器
     */
    @JvmStatic
    fun reportTerminateApp() {
        // When the switch is off or no user is logged in, nothing is reported and the timer is not
        // started.
        if (!RecoverConfig.isEnabled() || !Passport.instance().isLogin()) return

        val oids = ServingRecoverStore.getOids()
        // The ids are empty when nothing was ever cached or when updateCacheByFinish has removed
        // every order; only the timer starts then.
        if (!TextUtil.isEmpty(oids)) {
            // 如果流水号为空，则不上报
            val params = HashMap<String, Any>()
            params["oid"] = oids
            // Last value written by updateCacheByIntoCharge or RecoverTimer, or 0 if none was ever
            // stored.
            params["lastkill_timestamp"] = ServingRecoverStore.getLastKillTimestamp()
            // Seconds since the epoch, the same unit as the stored timestamp.
            params["launch_timestamp"] = System.currentTimeMillis() / 1_000

            Tracker.analytics().track("hh_driver_terminate_app_bt", params)
            BusinessLogger.instance().info(
                logTag,
                "上报：oids = $oids, lastTime = ${params["lastkill_timestamp"]}"
            )
        }
        // Runs whether or not an event was sent; repeated calls are turned away by RecoverTimer's
        // flag.
        RecoverTimer.startTimer()
    }

    /**
     * 进入送驾态时，把服务中的订单写入本地缓存
     */
    @JvmStatic
    fun updateCacheByIntoCharge() {
        if (!RecoverConfig.isEnabled()) {
            BusinessLogger.instance().info(
                logTag,
                "updateCacheByIntoCharge apollo == false"
            )
            return
        }

        val servingOrders: ArrayList<NOrderInfo> = OrderCache.instance().getServingOrders()
        if (servingOrders.isEmpty()) {
            BusinessLogger.instance().info(
                logTag,
                "updateCacheByIntoCharge serving order is empty"
            )
            return
        }

        // Stored as one comma-separated string, for example "101,102".
        var cacheOids: String = ServingRecoverStore.getOids()
        val cacheTravelId: String = ServingRecoverStore.getTravelId()

        if (!servingOrders.isEmpty()) {
            var isAllExist = true
            for (servingInfo in servingOrders) {
                // Matches whole tokens after splitting, so "12" is not found in "123,45".
                if (!cacheOids.split(",").contains(servingInfo.mOrderId)) {
                    isAllExist = false
                    break
                }
            }

            if (isAllExist) {
                // 全部已经存在
                BusinessLogger.instance().info(
                    logTag,
                    "updateCacheByIntoCharge current all order already exist"
                )
                // Returning here also leaves the stored travel id and timestamp unchanged.
                return
            }
        }

        // 当前缓存里的 oids 未全部存在
        val currentOrderInfo: NOrderInfo? = OrderCache.instance().getCurrentOrder()
        val currentTravelId: String? = currentOrderInfo?.getTravelId()

        // With no current order, currentTravelId is null, so this branch is skipped and null is
        // later stored as the travel id.
        if (!TextUtil.isEmpty(cacheTravelId) && cacheTravelId == currentTravelId) {
            // 缓存的 travelId 与当前订单一致，追加尚未缓存的订单
            val newOrders = servingOrders.filter {
                // Example: cache "101" with serving orders 101 and 102 keeps only 102, giving
                // "101,102".
                !cacheOids.split(",").contains(it.mOrderId)
            }

            for (orderInfo in newOrders) {
                cacheOids = "$cacheOids,${orderInfo.mOrderId}"
            }
        } else {
            // 否则用全部服务中订单重新生成
            cacheOids = servingOrders.joinToString(",") { it.mOrderId }
        }

        val lastTime = System.currentTimeMillis() / 1_000
        ServingRecoverStore.setOids(cacheOids)
        ServingRecoverStore.setTravelId(currentTravelId)
        ServingRecoverStore.setLastKillTimestamp(lastTime)
        BusinessLogger.instance().info(
            logTag,
            "更新本地缓存信息（进送驾态）：oids = $cacheOids, travelId = $currentTravelId, lastTime = $lastTime"
        )
    }

    /**
     * 订单结束时，把它从本地缓存的订单中去掉
     */
    @JvmStatic
    fun updateCacheByFinish(oid: String) {
        if (!RecoverConfig.isEnabled()) return
        // Removes every token equal to oid, so "101,102,101" with oid "101" gives "102". An id
        // that is not present leaves the string as it was, and an empty cache stays empty.
        val cacheOids = ServingRecoverStore.getOids().split(",").filter { it != oid }.joinToString(",")
        ServingRecoverStore.setOids(cacheOids)
        BusinessLogger.instance().info(logTag, "更新本地缓存信息（结束）：oids = $cacheOids")
    }
}
