/*
 * Routes the push module's error logs to the host's business logger.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.BusinessLogger

/**
 * 推送模块对宿主能力的依赖
 */
object SpiDepsApi {

    @JvmStatic
    fun logError(tag: String, msg: String) {
        BusinessLogger.getLogger().error(tag, msg)
    }
}
