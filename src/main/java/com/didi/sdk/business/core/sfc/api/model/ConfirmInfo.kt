package com.didi.sdk.business.core.sfc.api.model

/**
 * 顺风车确认信息
 */
class ConfirmInfo {
    var seatInfo: SeatInfo? = null

    class SeatInfo {
        var seats: Int? = null
        var displaySeats: Int? = null
    }
}
