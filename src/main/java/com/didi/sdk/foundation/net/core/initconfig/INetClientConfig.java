/*
 * Supplies the values added to every request: parameters may hold any value, headers only strings.
 */
package com.didi.sdk.foundation.net.core.initconfig;

import java.util.Map;

/**
 * 每个请求都带上的公共参数（见 NetConstants.CommonParams）与请求头（见 NetConstants.HeaderParams）
 */
public interface INetClientConfig {

    Map<String, Object> getCommonParams();

    Map<String, String> getHeaders();
}
