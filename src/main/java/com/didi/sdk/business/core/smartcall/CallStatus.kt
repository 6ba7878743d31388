/*
 * Each status carries the fixed int that is reported in its state field.
 */
package com.didi.sdk.business.core.smartcall

/**
 * 安全拨打上报给后台的拨打状态
 */
class CallStatus {

    enum class Status(val state: Int) {
        /** 已发起拨打 */
        CALLING(1),
        /** 没有拨打电话权限 */
        NO_PERMISSION(2)
    }
}
