/*
 * data wraps the business area as an untyped JsonElement, and both levels may be null.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/**
 * 商圈信息
 */
class SFCBusinessAreaResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var businessArea: JsonElement? = null
    }
}
