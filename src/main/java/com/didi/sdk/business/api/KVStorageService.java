/*
 * Returns the key-value store for a given name, typed as KVStorage, which is Storage.Prefs under
 * this service's name.
 */
package com.didi.sdk.business.api;

/**
 * 按名字取得的键值存储；KvStorage 是它的实现
 */
public interface KVStorageService {

    KVStorage getStorage(String name);

    interface KVStorage extends Storage.Prefs {
    }
}
