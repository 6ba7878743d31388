/*
 * Saves the home and company backup switch state per user id in its own preferences file. It also
 * reads the logged-in user's id and token.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.Passport;

/**
 * 家和公司地址备份开关：按用户保存，未登录时不保存
 */
public class HomeCompanySwitchHelper {

    private static final String PREFS_NAME = "home_company_switch";

    public static void saveSwitchState(String uid, String token, int state) {
        // An empty uid or token means no login, so nothing is written. The token only gates the
        // save, and the stored state is keyed by uid alone.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            return;
        }
        BusinessApi.getInstance().getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt(uid, state).apply();
    }

    public static String currentUid() {
        return Passport.getInstance().getUid();
    }

    public static String currentToken() {
        return Passport.getInstance().getToken();
    }
}
