/*
 * Gives networking code static access to a logger, key-value storage and settings from the init
 * callback held by NetRequestManager. The logger and storage singletons are fetched lazily on
 * first use. The callback-backed getters look the callback up on each call and fall back to null,
 * false or no action while none is set.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.KvStorage

class NetSpiDepsApi {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so getInstance runs once even if several threads
         * log first at the same time.
         */
        private val logger = lazy { BusinessLogger.getInstance() }
        private val kvStorage = lazy { KvStorage.getInstance() }
        /**
         * JvmOverloads lets Java callers omit the throwable; the four log methods differ only in
         * the level they call.
         */
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            loggerInstance().d(msg, throwable)
        }
        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            loggerInstance().i(msg, throwable)
        }
        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            loggerInstance().w(msg, throwable)
        }
        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            loggerInstance().e(msg, throwable)
        }
        /**
         * Nothing is cached here; each call asks the storage for the named store again.
         */
        @JvmStatic
        fun getStorage(name: String) = kvStorageInstance().getPref(name)
        @JvmStatic
        fun getAddressList(): List<String>? {
            return NetRequestManager.getInstance().getInitCallBack()?.getAddressList()
        }
        
        /**
         * The first address of the init callback, "" before init.
         */
        @JvmStatic
        fun getDefaultUrl(): String = getAddressList()?.firstOrNull() ?: ""

        @JvmStatic
        fun getAppId(): String? {
            return NetRequestManager.getInstance().getInitCallBack()?.getAppId()
        }
        
        @JvmStatic
        fun getAppContext(): Context? {
            return NetRequestManager.getInstance().getInitCallBack()?.getAppContext()
        }
        
        /**
         * Reports false until an init callback is registered.
         */
        @JvmStatic
        fun isDebuggable(): Boolean {
            return NetRequestManager.getInstance().getInitCallBack()?.isDebuggable() ?: false
        }
        
        @JvmStatic
        fun showTips(tipsMsg: String?) {
            NetRequestManager.getInstance().getInitCallBack()?.showTips(tipsMsg)
        }
        private fun loggerInstance() = logger.value
        private fun kvStorageInstance() = kvStorage.value
    }
}
