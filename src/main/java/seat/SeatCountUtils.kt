/*
 * Reads seat counts from a ConfirmInfo that may be null. The seat limit falls back to 4 when it is
 * missing or below 1, and the display count is capped at that limit.
 */
package seat

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo

/**
 * 座位数解析工具
 */
object SeatCountUtils {

    /** 座位上限，无有效值时默认 4 */
    @JvmStatic
    fun getSeatLimit(confirmInfo: ConfirmInfo?): Int {
        val seats = confirmInfo?.seatInfo?.seats
        return if (seats != null && seats >= 1) seats else 4
    }

    /** 展示座位数，不超过座位上限；无有效值时取座位上限 */
    @JvmStatic
    fun getDisplaySeatCount(confirmInfo: ConfirmInfo?): Int {
        val seatsInfo = confirmInfo?.seatInfo
        val displaySeats = seatsInfo?.displaySeats
        val seatLimit = getSeatLimit(confirmInfo)
        return if (displaySeats != null && displaySeats >= 1) {
            // For example, displaySeats 6 with seats 3 gives 3, and displaySeats 6 with seats null
            // gives 4.
            minOf(displaySeats, seatLimit)
        } else {
            seatLimit
        }
    }
}
