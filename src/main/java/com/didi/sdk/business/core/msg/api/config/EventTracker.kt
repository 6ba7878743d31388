/*
 * Sends tracking events to a delegate that can be swapped out; while trackDelegate is null,
 * trackEvent drops every event.
 */
package com.didi.sdk.business.core.msg.api.config

object EventTracker {

    var trackDelegate: TrackDelegate? = null

    fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        trackDelegate?.track(name, params)
    }

    interface TrackDelegate {
        fun track(name: String, params: MutableMap<String, Any?>?)
    }
}
