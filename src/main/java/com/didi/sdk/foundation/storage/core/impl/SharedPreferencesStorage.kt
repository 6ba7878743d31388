/*
 * Key-value store over one SharedPreferences file named after the store. Each write uses apply and
 * logs only the key, under the store name with the systemLog flag.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import com.didi.sdk.business.api.KVStorageService
import logging.StorageLogger

/**
 * SharedPreferences 实现的键值存储；多进程时每次读取都重新加载文件
 */
class SharedPreferencesStorage(
    private val name: String,
    context: Context,
    multiProcess: Boolean,
    private val systemLog: Boolean
) : KVStorageService.KVStorage {

    /**
     * The suppression covers the deprecated MODE_MULTI_PROCESS; the mode is fixed when the store
     * is built.
     */
    @Suppress("DEPRECATION")
    private val prefs = context.getSharedPreferences(name,
        if (multiProcess) Context.MODE_MULTI_PROCESS else Context.MODE_PRIVATE)

    override fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    override fun putString(key: String, value: String?) {
        // apply returns before the disk write, but a read made right after it already sees the new
        // value from memory.
        prefs.edit().putString(key, value).apply()
        StorageLogger.log(name, "put $key", systemLog)
    }

    override fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
        StorageLogger.log(name, "put $key", systemLog)
    }
}
