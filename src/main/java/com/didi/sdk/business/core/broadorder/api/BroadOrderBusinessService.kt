/*
 * A single instance, built eagerly and reached through getInstance, that holds one
 * PageNameRegistry shared by every caller.
 */
package com.didi.sdk.business.core.broadorder.api

import pagename.PageNameRegistry

/**
 * 播单业务：其页面的页面名
 */
class BroadOrderBusinessService private constructor() {
    val orderCallback = PageNameRegistry()

    companion object {
        private val INSTANCE = BroadOrderBusinessService()

        @JvmStatic
        fun getInstance(): BroadOrderBusinessService = INSTANCE
    }
}
