package app.orderselector.api

/**
 * 即时拦截页的标记接口
 */
interface OrderSelectorInstantInterceptPage : OrderSelectorPage
