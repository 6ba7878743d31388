package app.orderselector.api

/**
 * 基于 [OrderSelectorInstantListPage] 的标记接口
 */
interface OrderSelectorBasePage: OrderSelectorInstantListPage
