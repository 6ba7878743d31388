/*
 * Sends one tracking event per click on a destination level, carrying only the title, which may be
 * null.
 */
package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.Tracker

/**
 * 听单设置埋点
 */
object DestTracker {

    @JvmStatic
    fun trackSelected(title: String?) {
        Tracker.getInstance().track("hh_modesettings_dest_level_ck", mapOf("title" to title))
    }
}
