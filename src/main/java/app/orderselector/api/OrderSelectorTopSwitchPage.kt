package app.orderselector.api

/**
 * 基于 [OrderSelectorBasePage] 的标记接口
 */
interface OrderSelectorTopSwitchPage : OrderSelectorBasePage
