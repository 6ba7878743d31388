/*
 * Groups one nested page marker under a shared page marker.
 */
package app.orderselector.api

/**
 * 选单页面标记接口，内含一个嵌套的标记接口
 * @see OrderSelectorPageMarker
 */
interface OrderSelectorPages : OrderSelectorPage {
    interface OrderSelectorPageMarker : OrderSelectorPage
}
