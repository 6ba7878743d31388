/*
 * Wraps PageNavigator.getInstance() in a ResultProvider; callers hold the companion instance, and
 * each invoke repeats the lookup.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.PageNavigator

internal class PageNavigatorProvider  : ResultProvider<PageNavigator>{
    companion object {
        val instance: ResultProvider<PageNavigator> = PageNavigatorProvider()
    }

    override fun invoke(): PageNavigator {
        return PageNavigator.getInstance()
    }
}
