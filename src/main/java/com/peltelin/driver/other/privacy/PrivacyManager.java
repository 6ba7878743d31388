/*
 * Keeps the driver's privacy consent flag in a private preferences file under the app context. It
 * reads false until set.
 */
package com.peltelin.driver.other.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.BusinessApi;

/**
 * 隐私协议：司机是否已同意，保存在本地
 */
public class PrivacyManager {

    private static final PrivacyManager INSTANCE = new PrivacyManager();
    private static final String KEY_ALLOWED = "privacy_allowed";

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // The preferences are fetched on every call, so the business API's app context must exist
        // before the first read or write.
        return BusinessApi.getInstance().getAppContext().getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    public boolean isPrivacyAllowed() {
        return prefs().getBoolean(KEY_ALLOWED, false);
    }

    public void setPrivacyAllowed(boolean allowed) {
        // apply writes to disk in the background, but the next isPrivacyAllowed already sees the
        // new value in memory.
        prefs().edit().putBoolean(KEY_ALLOWED, allowed).apply();
    }
}
