package com.peltelin.driver.app;

import watermark.WatermarkInitializer;
import android.app.Application;

import com.didi.sdk.business.api.ActivityStack;
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener;

import app.msgbox.item.EmergencyStateChecker;
import app.push.HomeMsgPushListener;
import yi.EmergencyEntry;
import com.peltelin.driver.other.recoverreport.RecoverReportManager;
import com.peltelin.driver.util.HookUtil;

/**
 * 司机端 Application：保存实例，启动时做各模块的初始化
 */
public class HHDriverApplication extends Application {

    private static HHDriverApplication sInstance;

    public static HHDriverApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        EmergencyEntry.setInterceptor(new EmergencyStateChecker());
        HhMarketingMsgDiPushListener.register(new HomeMsgPushListener());
        HookUtil.initHookToggle();
        RecoverReportManager.reportTerminateApp();
        WatermarkInitializer.init(this);
    }
}
