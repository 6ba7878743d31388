/*
 * Three constants with no fields: the automatic, click and slide triggers.
 */
package com.didi.sdk.business.core.orderselector.constants

/**
 * 触发选单请求的操作
 */
enum class OperationType {
    AUTO,
    CLICK,
    SLIDE
}
