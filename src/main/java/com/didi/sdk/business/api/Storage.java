/*
 * Declares Prefs, a string and long key-value interface whose getters take a fallback value
 * argument.
 */
package com.didi.sdk.business.api;

/**
 * 键值存储
 */
public interface Storage {

    interface Prefs {
        String getString(String key, String defValue);

        void putString(String key, String value);

        long getLong(String key, long defValue);

        void putLong(String key, long value);
    }
}
