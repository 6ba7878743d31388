/*
 * Creates named key-value stores; an overload also takes a systemLog flag.
 */
package storage

import com.didi.sdk.business.api.KVStorageService

/**
 * 按名字创建键值存储
 */
interface StorageFactory {
    fun createStorage(name: String): KVStorageService.KVStorage
    fun createStorage(name: String, systemLog: Boolean): KVStorageService.KVStorage
}
