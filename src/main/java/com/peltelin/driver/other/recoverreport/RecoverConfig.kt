/*
 * Reads the remote toggle for kill-process reporting and its interval parameter. The interval
 * falls back to 15 when the experiment does not supply it.
 */
package com.peltelin.driver.other.recoverreport

import com.didichuxing.apollo.sdk.Apollo

/**
 * 杀进程上报的远程配置：开关与时间戳刷新间隔（秒）
 */
object RecoverConfig {

    private const val TOGGLE = "hh_driver_recover_report"

    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE).allow()

    @JvmStatic
    fun interval(): Int = Apollo.getToggle(TOGGLE).experiment.getParam("interval", 15)
}
