/*
 * Supplies the network layer's host environment: app context, debug flag, optional client, IDC and
 * new-request configs, service addresses, app id and a tips hook. CommonReqHandle reads
 * getClientConfig for each request; null leaves requests without common params or headers.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.core.initconfig.INetClientConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import java.util.List;

/**
 * 网络层初始化回调：由宿主提供环境与配置
 */
public interface NetInitCallBack {

    boolean isDebuggable();

    Context getAppContext();

    /**
     * 公共参数与请求头；为 null 时网络层未就绪
     */
    @Nullable
    INetClientConfig getClientConfig();

    @Nullable
    INetIDCConfig getIdcConfig();

    @Nullable
    INetNewRequestConfig getNewRequestConfig();

    /**
     * 服务地址，第一个为默认地址
     */
    @Nullable
    List<String> getAddressList();

    @Nullable
    String getAppId();

    void showTips(@Nullable String tipsMsg);
}
