/*
 * Declares the login and logout callbacks that Passport sends when its stored token changes.
 */
package com.didi.sdk.business.api;

/**
 * 登录状态回调
 */
public interface PassportCallbacks {

    interface Listener {
        void onLogin();

        void onLogout();
    }
}
