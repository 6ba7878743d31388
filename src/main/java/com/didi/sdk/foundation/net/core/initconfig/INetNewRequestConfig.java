/*
 * Supplies the new request client's settings, including host allow and block lists and a per-url
 * allow check.
 */
package com.didi.sdk.foundation.net.core.initconfig;

import java.util.List;

/**
 * 新请求客户端的配置
 */
public interface INetNewRequestConfig {

    int getBusinessId();

    List<String> getBlackHosts();

    List<String> getWhiteHosts();

    boolean isAllowed();

    String getUid();

    String getUrl();

    boolean isUrlAllowed(String url);
}
