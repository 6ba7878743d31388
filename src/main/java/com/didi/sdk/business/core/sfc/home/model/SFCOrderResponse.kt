/*
 * data stays an untyped JsonElement; SFCMatchOrderListViewModel pairs it with its page number.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 顺风车订单列表（一页）
 */
class SFCOrderResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
