/*
 * Keeps data as an untyped, nullable JsonElement for the reader to interpret.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 顺风车首页活动
 */
class SFCActResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
