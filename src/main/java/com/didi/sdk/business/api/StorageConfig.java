/*
 * Holds the application, a debug flag, a storage type and a multi-process flag in final fields set
 * once by the constructor. The constructor checks nothing, so any storageType value is kept as
 * given.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * 键值存储的初始化配置。storageType：1 为 SharedPreferences，2 为 MMKV
 */
public class StorageConfig {

    public final Application application;

    public final boolean debuggable;

    public final int storageType;

    public final boolean multiProcess;

    public StorageConfig(Application application, boolean debuggable, int storageType, boolean multiProcess) {
        this.application = application;
        this.debuggable = debuggable;
        this.storageType = storageType;
        this.multiProcess = multiProcess;
    }
}
