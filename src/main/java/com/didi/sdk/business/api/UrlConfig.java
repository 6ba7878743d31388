/*
 * Returns RequestEnv's base URL, so it follows the request.base_url and request.host properties at
 * each call.
 */
package com.didi.sdk.business.api;

/**
 * 接口地址配置
 */
public class UrlConfig {

    private static final UrlConfig INSTANCE = new UrlConfig();

    public static UrlConfig getInstance() {
        return INSTANCE;
    }

    public String getApiV2OtherUrl() {
        return RequestEnv.getInstance().getBaseUrl();
    }
}
