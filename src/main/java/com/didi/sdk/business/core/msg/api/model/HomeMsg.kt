/*
 * Plain mutable fields: every one is a nullable string except msgTabType, which defaults to 0.
 */
package com.didi.sdk.business.core.msg.api.model

/**
 * 首页消息（推送或消息列表下发），字段名即 JSON 的键
 */
class HomeMsg {
    var mUid: String? = null
    var mTitle: String? = null
    var mContent: String? = null
    var mStatisticsContent: String? = null
    var msgTabType: Int = 0
}
