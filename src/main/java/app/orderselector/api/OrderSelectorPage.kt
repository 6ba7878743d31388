package app.orderselector.api

/**
 * 选单页面的根标记接口
 */
interface OrderSelectorPage
