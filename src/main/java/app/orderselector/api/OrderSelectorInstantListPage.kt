package app.orderselector.api

/**
 * 即时大厅页的标记接口
 */
interface OrderSelectorInstantListPage: OrderSelectorPage
