/*
 * Keeps the whole payload as one untyped, nullable JsonElement.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 顺风车行程列表
 */
class SFCTravelResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
