/*
 * Builds named key-value stores backed by MMKV or SharedPreferences, choosing between them by the
 * storageType of one shared StorageConfig. The companion holds that config and an init flag.
 * initialize stores the config once and starts MMKV. Every createStorage call first runs
 * initIfNeeded, which falls back to defaultConfig when nothing initialized earlier. Later
 * initialize calls are ignored, so the first config wins.
 */
package storage

import android.os.Build
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.tencent.mmkv.MMKV
import logging.StorageLogger

class KvStorageFactory : StorageFactory {
    companion object StorageInitializer {
        private const val TAG = "KVStorageFactory"

        @Volatile
        private var mInit = false
        /**
         * lateinit: reading config before initialize or initIfNeeded has run throws.
         */
        lateinit var config: StorageConfig

        @JvmStatic
        @Synchronized
        fun initialize(config: StorageConfig) {
            if (!mInit) {
                StorageInitializer.config = config
                mInit = true
                val res = MMKV.initialize(config.application.applicationContext)
                "KVStorageFactory mmkv init: $res"
            }
        }

        private fun initIfNeeded() {
            if (!mInit) {
                initialize(defaultConfig())
            }
        }

        @JvmStatic
        fun defaultConfig(): StorageConfig {
            val app = AppProvider.getInstance().app
            val isDebug = AppEnvironment.getInstance().isDebuggable
            // 1 selects SharedPreferences (Android 10 and 11), 2 selects MMKV
            val storageBackend = when (Build.VERSION.SDK_INT) {
                Build.VERSION_CODES.Q,
                Build.VERSION_CODES.R -> 1
                else -> 2
            }
            // On SDK_INT 29 (Q), storageBackend is 1 and createStorage later builds
            // SharedPreferencesStorage; on 28 or 31 it is 2 and MmkvStorage is built.
            return StorageConfig(
                app, isDebug,storageBackend,
                true
            )
        }
    }

    override fun createStorage(name: String): KVStorageService.KVStorage {
        return createStorage(name, false)
    }

    override fun createStorage(name: String, systemLog: Boolean): KVStorageService.KVStorage {
        initIfNeeded()
        // Any storageType other than 2 goes to SharedPreferences, which also takes
        // config.multiProcess; MMKV receives only the name, context and systemLog.
        return if (config.storageType == 2) {
            MmkvStorage(name, config.application.applicationContext,
                systemLog).also {
                StorageLogger.log(TAG,"create MmkvStorage: $name",systemLog)
            }
        } else {
            SharedPreferencesStorage(
                name, config.application.applicationContext,
                config.multiProcess,systemLog
            ).also {
                StorageLogger.log(TAG,"create SharedPreferencesStorage: $name",systemLog)
            }
        }
    }
}
