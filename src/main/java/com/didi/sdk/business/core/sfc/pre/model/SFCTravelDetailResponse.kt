/*
 * The payload is left as a raw JsonElement, which may be null, for callers to read.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 顺风车行程详情（邀请详情同此结构）应答
 */
class SFCTravelDetailResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
