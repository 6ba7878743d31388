package com.didi.sdk.business.core.orderselector.constants

/**
 * 选单页的 tab 类型
 */
enum class OrderTabType {
    HH_SELECTOR
}
