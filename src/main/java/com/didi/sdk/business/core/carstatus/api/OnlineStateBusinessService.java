package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.api.OnlineStateService;

/**
 * 出车/收车：司机发起的在线状态变化，经 OnlineStateService 通知监听者
 */
public class OnlineStateBusinessService {

    public static final OnlineStateBusinessService instance = new OnlineStateBusinessService();

    public static OnlineStateBusinessService getInstance() {
        return instance;
    }

    public boolean isOnline() {
        return OnlineStateService.getInstance().isOnline();
    }

    public void startOff() {
        OnlineStateService.getInstance().setOnline(true, true, null);
    }

    public void endOff(OnlineStateBusinessServiceProvider.EndOffParams params) {
        OnlineStateService.getInstance().setOnline(false, true, null);
    }
}
