/*
 * Declares Order, a nested type whose only member reports an order's status as an int.
 */
package com.didi.sdk.business.api;

/**
 * 订单服务对外的接口
 */
public interface OrderServiceProvider {

    interface Order {
        int getOrderStatus();
    }
}
