/*
 * Response to submitting a report. Its data type declares no fields, and data defaults to null.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 醉后一键举报结果应答
 */
class DrunkReportResult : BaseNetResponse() {
    val data: Data? = null

    class Data
}
