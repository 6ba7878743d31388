package com.didi.sdk.business.core.smartcall.api.model

/**
 * 安全呼叫消息的内容：号码标识、号码类型和订单号
 */
class SecurityCallEntity {
    var phoneId: String? = null
    var phoneType: Int? = null
    var oid: String? = null
}
