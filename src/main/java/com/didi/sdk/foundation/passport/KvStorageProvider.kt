/*
 * Exposes KvStorage as a zero-argument provider; each invoke call delegates to
 * KvStorage.getInstance() without caching anything.
 */
package com.didi.sdk.foundation.passport

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.KvStorage
import kotlin.jvm.internal.Lambda

internal object KvStorageProvider : Lambda<KvStorage>(0), ResultProvider<KvStorage> {
    override fun invoke(): KvStorage {
        return KvStorage.getInstance()
    }
}
