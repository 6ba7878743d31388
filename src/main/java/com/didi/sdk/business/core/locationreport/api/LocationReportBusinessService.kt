/*
 * A single shared holder for the report interval, 10000 ms by default. It is volatile, so a value
 * set on one thread is read on others. No range check is made, so 0 or a negative value is kept as
 * given.
 */
package com.didi.sdk.business.core.locationreport.api

/**
 * 位置上报：上报间隔（毫秒）
 */
class LocationReportBusinessService private constructor() {

    @Volatile
    private var interval = 10000

    fun setReportInterval(interval: Int) {
        this.interval = interval
    }

    fun getReportInterval(): Int = interval

    companion object {
        private val INSTANCE = LocationReportBusinessService()

        @JvmStatic
        fun getInstance(): LocationReportBusinessService = INSTANCE
    }
}
