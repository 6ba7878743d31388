/*
 * Declares one callback that receives an order id to cancel.
 */
package com.didi.sdk.business.api.serving;

/**
 * 取消服务中订单的处理者
 */
public interface CancelProcessor {
    void cancel(String orderId);
}
