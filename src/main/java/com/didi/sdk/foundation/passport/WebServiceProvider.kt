/*
 * Supplies a PageNameResolver through a zero-argument provider; nothing is cached here, so every
 * invoke calls PageNameResolver.getInstance() again.
 */
package com.didi.sdk.foundation.passport

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.PageNameResolver
import kotlin.jvm.internal.Lambda

internal object WebServiceProvider : Lambda<PageNameResolver>(0), ResultProvider<PageNameResolver> {
    override fun invoke(): PageNameResolver {
        return PageNameResolver.getInstance()
    }
}
