/*
 * Groups two selection holders for the confirm dialog, each pairing a value with a mutable
 * selected flag.
 */
package jk

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo

/**
 * 顺风车确认弹窗的选项：车型与座位数
 */
class OrderSelectorBusinessService {

    class CarSelection(val carItem: ConfirmInfo.CarItem, var isSelected: Boolean)

    class SeatSelection(val number: Int, var isSelected: Boolean)
}
