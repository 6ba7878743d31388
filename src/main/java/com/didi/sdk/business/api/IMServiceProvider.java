package com.didi.sdk.business.api;

/**
 * 即时通讯服务对外的接口
 */
public interface IMServiceProvider {

    /** The order an IM session belongs to. */
    interface ImOrderInfo {
        int getProductId();
    }
}
