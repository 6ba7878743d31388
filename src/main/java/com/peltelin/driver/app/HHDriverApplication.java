/*
 * Process entry point that keeps a static reference to itself. In onCreate it initialises each
 * shared module once per process, in a fixed order, starting with activity tracking and
 * networking.
 */
package com.peltelin.driver.app;

import android.app.Application;

import com.didi.sdk.business.api.ActivityStack;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner;
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener;
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener;

import app.msgbox.item.EmergencyStateChecker;
import app.push.HomeMsgPushListener;
import app.tts.TtsHelper;
import yi.EmergencyEntry;
import com.peltelin.driver.other.recoverreport.RecoverReportManager;
import com.peltelin.driver.util.HookUtil;

import driver.cityupdate.CityIdUpdateConfig;
import driver.sdk.SdkBootstrap;
import watermark.WatermarkInitializer;

/**
 * 司机端 Application：保存实例，启动时做各模块的初始化
 */
public class HHDriverApplication extends Application {

    private static HHDriverApplication sInstance;

    public static HHDriverApplication getInstance() {
        // Null until onCreate runs.
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any module starts, so code run during the initialisation below can already
        // reach the instance.
        sInstance = this;
        // Registered first so the activity stack sees every activity created after launch.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        NetRequestManager.getInstance().init(new NetInitCallBackImpl(this));
        EmergencyEntry.setInterceptor(new EmergencyStateChecker());
        HhMarketingMsgDiPushListener.register(new HomeMsgPushListener());
        HookUtil.initHookToggle();
        RecoverReportManager.reportTerminateApp();
        SdkBootstrap.init(this);
        CityIdUpdateConfig.initialize(this);
        // The host config receives this Application but keeps only its application context.
        AudioRecordService.getInstance().init(new AudioRecordConfig(), new AudioRecordHostConfig(this));
        HhAbsNormalDiPushListener.register(new HhDmcDiPushListenerInner());
        WatermarkInitializer.init(this);
        TtsHelper.setContext(this);
    }
}
