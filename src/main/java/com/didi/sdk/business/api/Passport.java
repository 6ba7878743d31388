/*
 * Reads login data from a private SharedPreferences file and tells listeners when the token
 * changes. Every getter fetches the prefs anew, and that fetch also registers tokenWatcher, so the
 * watcher is in place from the first getInstance on. On each reported change of the token key, the
 * watcher works out isLogin once and calls onLogin or onLogout on every listener. getInstance,
 * instance and userInfo all return the same lazily created object.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 司机登录信息：保存在 SharedPreferences "passport" 中（token、uid、phone、business_id、car_level），
 * 有 token 即为已登录；token 变化时通知 Listener
 */
public class Passport {

    public static final String PREFS_NAME = "passport";
    public static final String KEY_TOKEN = "token";

    /**
     * Created on first getInstance, which needs BusinessApi's app context to be available by then.
     */
    private static Passport sInstance;

    private final List<PassportCallbacks.Listener> listeners = new CopyOnWriteArrayList<>();
    /** Held here, as SharedPreferences keeps its listeners only weakly. */
    private final SharedPreferences.OnSharedPreferenceChangeListener tokenWatcher = (sp, key) -> {
        if (KEY_TOKEN.equals(key)) {
            // Computed once per change, so every listener gets the same verdict; writing an empty
            // token, for example, sends onLogout to all.
            boolean login = isLogin();
            for (PassportCallbacks.Listener listener : listeners) {
                if (login) {
                    listener.onLogin();
                } else {
                    listener.onLogout();
                }
            }
        }
    };

    private Passport() {
        // Fetching the prefs here registers the token watcher as soon as the instance exists.
        prefs();
    }

    /**
     * The current application's prefs, read each time, with the token watcher on them.
     */
    private SharedPreferences prefs() {
        SharedPreferences prefs = BusinessApi.getInstance().getAppContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(tokenWatcher);
        return prefs;
    }

    public static synchronized Passport getInstance() {
        if (sInstance == null) {
            sInstance = new Passport();
        }
        return sInstance;
    }

    public static Passport instance() {
        return getInstance();
    }

    public static Passport userInfo() {
        return getInstance();
    }

    public boolean isLogin() {
        // A missing token reads as "" and so counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    public String getTicket() {
        return getToken();
    }

    public String getUid() {
        return prefs().getString("uid", "");
    }

    public String uid() {
        return getUid();
    }

    public String getPhone() {
        return prefs().getString("phone", "");
    }

    public String getBusinessId() {
        // Unlike the other getters, a missing business id gives null, not "".
        return prefs().getString("business_id", null);
    }

    public String getCarLevel() {
        return prefs().getString("car_level", "");
    }

    public void addListener(PassportCallbacks.Listener listener) {
        listeners.add(listener);
    }
}
