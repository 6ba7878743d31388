/*
 * Carries the route query payload untouched, as a nullable JsonElement.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 顺风车行程路线查询应答
 */
class SFCQueryRouteResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
