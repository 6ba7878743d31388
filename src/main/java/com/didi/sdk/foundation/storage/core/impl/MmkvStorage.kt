/*
 * Key-value store backed by one MMKV instance opened by name. Each write is logged under the store
 * name, with the key only and the systemLog flag.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import com.didi.sdk.business.api.KVStorageService
import com.tencent.mmkv.MMKV
import logging.StorageLogger

/**
 * MMKV 实现的键值存储，每个名字一个实例
 */
class MmkvStorage(private val name: String, context: Context, private val systemLog: Boolean) : KVStorageService.KVStorage {

    /**
     * MMKV must be initialized before this runs; SINGLE_PROCESS_MODE means no other process may
     * open the same id.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE)

    override fun getString(key: String, defValue: String?): String? = mmkv.decodeString(key, defValue)

    override fun putString(key: String, value: String?) {
        // Writes go straight to MMKV's memory-mapped file; the value itself never reaches the log.
        mmkv.encode(key, value)
        StorageLogger.log(name, "put $key", systemLog)
    }

    override fun getLong(key: String, defValue: Long): Long = mmkv.decodeLong(key, defValue)

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
        StorageLogger.log(name, "put $key", systemLog)
    }
}
