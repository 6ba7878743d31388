/*
 * A callback with no arguments or result, invoked through onReport.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
	fun onReport()
}
