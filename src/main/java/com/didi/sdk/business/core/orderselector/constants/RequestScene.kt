/*
 * Four constants with no fields, each naming when a selector request is sent.
 */
package com.didi.sdk.business.core.orderselector.constants

/**
 * 选单请求的场景
 */
enum class RequestScene {
    ENTER,
    REFRESH,
    SWITCH,
    SORT
}
