/*
 * Keeps the begin reply's payload as one untyped, nullable JsonElement.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 顺风车开始行程应答
 */
class SFCBeginTravelResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
