/*
 * data wraps the destination county info as an untyped JsonElement, and both levels may be null.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 目的地区县信息
 */
class SFCDestCountyResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var destCountyInfo: JsonElement? = null
    }
}
