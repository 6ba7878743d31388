/*
 * A single instance, built eagerly and reached through getInstance, that holds one
 * PageNameRegistry shared by every caller in the process.
 */
package com.didi.sdk.business.core.orderselector.api

import pagename.PageNameRegistry

/**
 * 订单选择器：其页面的页面名
 */
class OrderSelectorBusinessService private constructor() {
    val orderCallback = PageNameRegistry()

    companion object {
        private val INSTANCE = OrderSelectorBusinessService()

        @JvmStatic
        fun getInstance(): OrderSelectorBusinessService = INSTANCE
    }
}
