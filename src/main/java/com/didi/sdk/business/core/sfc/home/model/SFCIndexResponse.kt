/*
 * data stays an untyped JsonElement; SFCHomeViewModel.updateSfcIndex stores and publishes it.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 顺风车首页数据
 */
class SFCIndexResponse : BaseNetResponse() {
    var data: JsonElement? = null
}
