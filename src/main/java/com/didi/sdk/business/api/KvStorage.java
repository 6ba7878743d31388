/*
 * Gives each storage name its own private SharedPreferences file, wrapped as a KVStorage that
 * reads with defaults and writes without waiting for disk. getStorage, getPref and getPrefs make
 * the same call. Each returns a new wrapper, though Android hands back the same SharedPreferences
 * for the same name.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * 键值存储：每个名字一份 SharedPreferences，进程重启后仍在
 */
public class KvStorage implements KVStorageService {

    private static final KvStorage INSTANCE = new KvStorage();

    public static KvStorage getInstance() {
        return INSTANCE;
    }

    public static KvStorage instance() {
        return INSTANCE;
    }

    @Override
    public KVStorage getStorage(String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return new SharedPreferencesStorage(
                HHDriverApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public KVStorage getPref(String name) {
        return getStorage(name);
    }

    public KVStorage getPrefs(String name) {
        return getStorage(name);
    }

    private static class SharedPreferencesStorage implements KVStorage {
        private final SharedPreferences prefs;

        SharedPreferencesStorage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public String getString(String key, String defValue) {
            return prefs.getString(key, defValue);
        }

        @Override
        public void putString(String key, String value) {
            // apply updates memory at once and writes to disk in the background, so a following
            // getString already sees the new value.
            prefs.edit().putString(key, value).apply();
        }

        @Override
        public long getLong(String key, long defValue) {
            return prefs.getLong(key, defValue);
        }

        @Override
        public void putLong(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
