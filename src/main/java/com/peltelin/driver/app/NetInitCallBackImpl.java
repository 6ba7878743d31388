/*
 * Gives the network layer its setup from one object: the client and new-request configs it returns
 * are this instance, and the IDC config is null. Address, app ID, common parameters, UID and
 * business ID are read from RequestEnv, AppInfo and Passport on each call, so a login or
 * environment change takes effect on the next request. Requests are allowed only to the base URL's
 * host; the black list is empty and isAllowed is always true.
 */
package com.peltelin.driver.app;

import android.content.Context;

import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.Passport;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.foundation.net.NetConstants;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.initconfig.INetClientConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 司机端网络层初始化回调：地址取自 RequestEnv，公共参数取自应用信息与登录信息；
 * 新请求客户端的配置同样取自 RequestEnv 与登录信息
 */
class NetInitCallBackImpl implements NetInitCallBack, INetClientConfig, INetNewRequestConfig {

    private final Context context;

    NetInitCallBackImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isDebuggable() {
        return AppInfo.getInstance().isDebuggable();
    }

    @Override
    public Context getAppContext() {
        return context;
    }

    @Override
    public INetClientConfig getClientConfig() {
        return this;
    }

    @Override
    public INetIDCConfig getIdcConfig() {
        return null;
    }

    @Override
    public INetNewRequestConfig getNewRequestConfig() {
        return this;
    }

    @Override
    public List<String> getAddressList() {
        // The list holds exactly the current base URL and cannot be modified.
        return Collections.singletonList(RequestEnv.getInstance().getBaseUrl());
    }

    @Override
    public String getAppId() {
        return AppInfo.getInstance().getPackageName();
    }

    @Override
    public void showTips(String tipsMsg) {
        ToastService.getInstance().showToast(tipsMsg);
    }

    @Override
    public Map<String, Object> getCommonParams() {
        // A new map is built on each call, so the token always matches the current login.
        Map<String, Object> params = new HashMap<>();
        params.put(NetConstants.CommonParams.APP_ID, getAppId());
        params.put(NetConstants.CommonParams.APP_VERSION, AppInfo.getInstance().getVersionCode());
        params.put(NetConstants.CommonParams.OS, "android");
        params.put(NetConstants.CommonParams.TOKEN, Passport.getInstance().getToken());
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        // No extra headers are added; a fresh mutable map each time means one caller's additions
        // do not leak to another.
        return new HashMap<>();
    }

    @Override
    public int getBusinessId() {
        // 未登录或不是数字时为 0
        try {
            return Integer.parseInt(Passport.getInstance().getBusinessId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public List<String> getBlackHosts() {
        return Collections.emptyList();
    }

    /**
     * 接口地址的 host
     */
    @Override
    public List<String> getWhiteHosts() {
        // HttpUrl.get throws IllegalArgumentException if the base URL is not a valid http or https
        // URL, whereas isUrlAllowed uses parse, which returns null instead.
        return Collections.singletonList(HttpUrl.get(getUrl()).host());
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public String getUid() {
        return Passport.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return RequestEnv.getInstance().getBaseUrl();
    }

    /**
     * 只放行接口地址 host 上的请求
     */
    @Override
    public boolean isUrlAllowed(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparseable URL is refused. Hosts are compared exactly, so another path or port on
        // the same host passes while a subdomain does not.
        return httpUrl != null && getWhiteHosts().contains(httpUrl.host());
    }
}
