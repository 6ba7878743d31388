/*
 * Shared constants for location reporting: a default maximum location age of Integer.MAX_VALUE, an
 * upload cap of 10, request codes, and parameter keys.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {
	companion object {
		const val DEFAULT_MAX_LOC_AGE = Integer.MAX_VALUE
		const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 10
		const val REQ_UP_BASIC_INFO = 12
		const val PARAMS_OID = "params_oid"
		const val PARAM_COLLECT_INFO = "param_collect_info"
		const val REQ_UP_ORDR_TRACK = 500
	}
}
