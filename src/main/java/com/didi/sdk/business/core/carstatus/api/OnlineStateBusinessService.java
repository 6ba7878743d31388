package com.didi.sdk.business.core.carstatus.api;

import android.app.Activity;

import com.didi.sdk.business.api.ActivityStack;
import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;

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

    /**
     * Shows the intercept dialog of param's model over the top activity, in place of the caller's
     * loading; a button click reports the intercept code, the button's type and the content.
     * False when the model asks for no intercept or no activity is shown.
     */
    public boolean intercept(InterceptParam param) {
        BusinessApi.loading().hide();
        InterceptModel model = param.model;
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (model == null || model.interceptCode == 0 || activity == null) {
            return false;
        }
        DialogServiceProvider.DialogInfo.Builder builder = new DialogServiceProvider.DialogInfo.Builder()
                .title(model.title)
                .content(model.content)
                .cancelable(false);
        if (model.button != null) {
            for (DialogServiceProvider.DialogInfo.DialogButtonInfo button : model.button) {
                builder.button(button);
            }
        }
        BusinessApi.getInstance().showDialog(activity, builder.build(), (buttonType, schemeType, key) -> {
            if (param.callback != null) {
                param.callback.onIntercept(model.interceptCode, buttonType, model.content);
            }
        });
        return true;
    }
}
