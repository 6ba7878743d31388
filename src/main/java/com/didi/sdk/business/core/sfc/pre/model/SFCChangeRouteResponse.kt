/*
 * The route-change payload stays an untyped JsonElement, possibly null, for the caller to read.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 顺风车更换路线规划应答
 */
class SFCChangeRouteResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
