package com.didi.sdk.business.api;

import java.util.Map;

/**
 * 配置服务的数据：接口回调信息
 */
public interface ConfigServiceProvider {

    /**
     * A request the server asks the app to send back: the url and its parameters.
     */
    class ApiCallbackInfo {
        public String callbackUrl;
        public Map<String, Object> callbackParam;
    }
}
