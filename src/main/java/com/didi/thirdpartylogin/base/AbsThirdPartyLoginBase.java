package com.didi.thirdpartylogin.base;

import android.app.Activity;
import android.content.Intent;

/**
 * 第三方登录基类
 */
public abstract class AbsThirdPartyLoginBase {

    /**
     * Set through setLoginType and read back through getLoginType; this class gives it no default
     * beyond 0.
     */
    public int loginType;

    /**
     * 第三方登录结果监听器
     */
    public ThirdPartyLoginListener listener = null;

    public String platformName;

    public String key;
    /**
     * key
     *
     * @param key key
     */
    public AbsThirdPartyLoginBase(String key) {
        this.key = key;
    }

    /**
     * 操作根据平台值
     *
     * @return string
     */
    public abstract String getPlatform();



    /**
     * setLoginType
     *
     * @param type type
     */
    public void setLoginType(int type) {
        loginType = type;
    }

    /**
     * 获取平台渠道号
     *
     * @return string
     */
    public abstract String getChannel();

    /**
     * 判断平台是否可用
     *
     * @return boolean
     */
    public boolean isAvailable() {
        // Default is available. findLogin, hasEnabledLogin and removeDisabledLogins skip or drop
        // instances that return false.
        return true;
    }

    /**
     * 执行第三方登录操作
     *
     * @param activity activity
     * @param listener listener
     */
    public abstract void login(Activity activity, ThirdPartyLoginListener listener);

    public abstract void onActivityResult(int requestCode, int result, Intent data);

    /**
     * 检查平台支持
     *
     * @return boolean
     */
    public boolean checkSupport() {
        return false;
    }

    /**
     * 通知失败结果
     *
     * @param exception exception
     */
    public void notifyFailure(Exception exception) {
        // A null exception logs only the platform and the failure text, with nothing appended.
        log(getPlatform() + "获取失败" + (exception == null ? "" : exception.toString()));

        if (listener != null) {
            listener.onFailure(exception);
            // Clearing the listener means only the first success or failure call is delivered.
            // Later notify calls are dropped until a listener is assigned again.
            listener = null;
        }
    }

    /**
     * @return int
     */
    public int getLoginType() {
        return loginType;
    }

    /**
     * log
     *
     * @param content content
     */
    public void log(String content) {
        ThirdPartyLoginManager.log(content);
    }

    /**
     * 通知结果
     *
     * @param value  value
     * @param openId openId
     */
    public void notifySuccess(String value, String openId) {
        // Logged even when no listener is set.
        log(getPlatform() + "获取成功");
        if (listener != null) {
            listener.onTokenReceived(value, openId);
            listener = null;
        }
    }
}
