/*
 * Keeps one process-wide slot for the current payment parameters; the slot starts as null and each
 * set replaces the previous value.
 */
package com.kf.universal.base.omega;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * 当前支付订单的参数，埋点时带上
 */
public class OrderStore {
    public static final OrderStore instance = new OrderStore();

    private UniversalPayParams payParams;

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
