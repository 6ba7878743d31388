/*
 * One shared instance reached through getInstance, with nothing else defined.
 */
package com.didi.sdk.business.api;

/**
 * 配置信息服务（单例）
 */
public class ConfigInfo {

    private static final ConfigInfo INSTANCE = new ConfigInfo();

    public static ConfigInfo getInstance() {
        return INSTANCE;
    }
}
