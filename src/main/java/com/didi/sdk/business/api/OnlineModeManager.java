package com.didi.sdk.business.api;

import android.app.Activity;

import com.peltelin.driver.R;

/**
 * 听单模式：在顶部页面上打开模式设置，选择结果写入 ModeSettingsService
 */
public class OnlineModeManager {

    private static final OnlineModeManager INSTANCE = new OnlineModeManager();

    private static final int MODE_ALL = 1;
    private static final int MODE_DIRECT = 2;

    public static OnlineModeManager getInstance() {
        return INSTANCE;
    }

    public void openSettings() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo.Builder()
                .title(activity.getString(R.string.home_mode_settings))
                .button(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .text(activity.getString(R.string.home_mode_settings_normal)).type(MODE_ALL).build())
                .button(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .text(activity.getString(R.string.home_mode_settings_direct)).type(MODE_DIRECT).build())
                .build();
        BusinessApi.getInstance().showDialog(activity, info, (buttonType, schemeType, key) ->
                ModeSettingsService.getInstance().getConfig().directMode = buttonType == MODE_DIRECT ? "1" : null);
    }
}
