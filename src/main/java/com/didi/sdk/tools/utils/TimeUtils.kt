/*
 * Reports the current time zone's UTC offset in minutes.
 */
package com.didi.sdk.tools.utils

import java.util.TimeZone

/**
 * 时区工具
 */
object TimeUtils {

    /**
     * 当前时区（含夏令时）与 UTC 相差的分钟数，如东八区为 "480"
     */
    @JvmStatic
    fun getTimeZoneOffsetMinutes(): String {
        // The offset at the current instant includes daylight saving; for example, UTC-3:30 gives
        // -12600000 ms / 60000 = "-210".
        return (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 1000)).toString()
    }
}
