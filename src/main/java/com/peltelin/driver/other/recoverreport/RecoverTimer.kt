/*
 * Refreshes the timestamp in ServingRecoverStore on a repeating schedule, started from
 * RecoverReportManager.reportTerminateApp. Once initFlag is set, later calls only log and return
 * without scheduling again.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.tools.utils.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

object RecoverTimer {

    private val initFlag = AtomicBoolean(false)

    fun startTimer() {
        if (initFlag.get()) {
            BusinessLogger.instance().info(RecoverReportManager.logTag, "already init")
            return
        }
        initFlag.set(true)
        BusinessLogger.instance().info(RecoverReportManager.logTag, "startTimer")
        // The configured interval in seconds, with a floor of 15, converted to milliseconds: 10
        // gives 15000 and 30 gives 30000.
        val interval = Math.max(15, RecoverConfig.interval()) * 1_000L
        Schedulers.schedule(runnable, 0L, interval)
    }

    /**
     * 定时刷新本地时间戳
     */
    private val runnable = Runnable {
        val lastTime = System.currentTimeMillis() / 1_000
        ServingRecoverStore.setLastKillTimestamp(lastTime)
        BusinessLogger.instance().info(
            RecoverReportManager.logTag,
            "更新本地时间戳（轮询）：lastTime = $lastTime"
        )
    }
}
