/*
 * Supplies SchemeNavigator through a shared ResultProvider; its type parameter is nullable, so
 * callers must null-check what invoke returns.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.SchemeNavigator

internal class SchemeNavigatorProvider : ResultProvider<SchemeNavigator?> {

    companion object {
        val instance: ResultProvider<SchemeNavigator?> = SchemeNavigatorProvider()
    }


    override fun invoke(): SchemeNavigator? {
         return  SchemeNavigator.getInstance()
    }
}
