package app.orderselector.api

/**
 * 选单页面标记接口，在 [OrderSelectorInstantInterceptPage] 之上再做一层标记
 */
interface OrderSelectorPageTop : OrderSelectorInstantInterceptPage
