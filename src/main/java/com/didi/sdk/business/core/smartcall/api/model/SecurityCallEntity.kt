/*
 * Plain nullable fields; phoneType is a boxed Int, so it may be missing.
 */
package com.didi.sdk.business.core.smartcall.api.model

/**
 * 安全拨打消息：要拨打的号码、号码类型与所属订单
 */
class SecurityCallEntity {
    var phoneId: String? = null
    var phoneType: Int? = null
    var oid: String? = null
}
