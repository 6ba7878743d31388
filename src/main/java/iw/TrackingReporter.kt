/*
 * Thin wrapper passing events straight to Omega.trackEvent unchanged.
 */
package iw

import com.didichuxing.omega.sdk.Omega

object TrackingReporter {

    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>) { Omega.trackEvent(eventId, mapTracks) }
}
