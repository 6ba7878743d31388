/*
 * A Serializable field holder; layoutHeight stays 0 until it is set.
 */
package com.didi.sdk.business.core.sfc.pre.model

import java.io.Serializable

/**
 * 行程开始前详情：卡片布局后的高度供地图留出底部空间
 */
class SFCTravelBeforeDetailInfo : Serializable {
    var travelId: String? = null
    var layoutHeight: Int = 0
}
