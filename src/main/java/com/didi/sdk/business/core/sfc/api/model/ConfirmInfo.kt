/*
 * A data holder in which every field is nullable, the seat counts included, so readers must handle
 * a missing value rather than assume zero.
 */
package com.didi.sdk.business.core.sfc.api.model

/**
 * 顺风车确认信息
 */
class ConfirmInfo {
    var title: String? = null
    var seatInfo: SeatInfo? = null
    var carItems: List<CarItem>? = null

    class SeatInfo {
        var seats: Int? = null
        var displaySeats: Int? = null
        var title: String? = null
        var count: Int? = null
    }

    /**
     * 车型
     */
    class CarItem {
        var id: String? = null
        var name: String? = null
    }
}
