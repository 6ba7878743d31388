/*
 * Declares one callback that receives an order id and its new int status.
 */
package com.didi.sdk.business.api.serving.callback;

/**
 * 服务中订单状态变化的回调
 */
public interface ServingCallback {
    void onServingChanged(String orderId, int status);
}
