/*
 * Six constants with no fields; each name identifies one resource to request.
 */
package com.didi.sdk.business.core.orderselector.constants

/**
 * 抢单弹窗申请的前置资源
 */
enum class GrabDialogRes {
    CHECK_INTERCEPT_STATUS,
    GRAB_NORMAL,
    PK,
    GRAB_NUTUAL_SELECTION,
    ASK_IF_PSG_AGREE,
    QUERY_IF_PSG_AGREE
}
