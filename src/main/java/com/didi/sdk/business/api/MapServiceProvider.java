package com.didi.sdk.business.api;

/**
 * 地图服务对外的接口
 */
public interface MapServiceProvider {

    /** A place on the map (start, destination or a stop of an order). */
    interface Poi {
    }
}
