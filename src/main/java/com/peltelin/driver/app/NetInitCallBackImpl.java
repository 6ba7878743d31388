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

/**
 * 司机端网络层初始化回调：地址取自 RequestEnv，公共参数取自应用信息与登录信息
 */
class NetInitCallBackImpl implements NetInitCallBack, INetClientConfig {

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
        return null;
    }

    @Override
    public List<String> getAddressList() {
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
        Map<String, Object> params = new HashMap<>();
        params.put(NetConstants.CommonParams.APP_ID, getAppId());
        params.put(NetConstants.CommonParams.APP_VERSION, AppInfo.getInstance().getVersionCode());
        params.put(NetConstants.CommonParams.OS, "android");
        params.put(NetConstants.CommonParams.TOKEN, Passport.getInstance().getToken());
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
