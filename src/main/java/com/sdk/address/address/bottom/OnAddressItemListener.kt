/*
 * Contract through which an address row reports to its host a click, an action carrying a remove
 * callback, or a wrong-address report.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * Receives the actions performed on an address item.
 */
interface OnAddressItemListener {

    fun onItemClick(isRec: Boolean, address: RpcPoi, trackParameterForChild: RpcRecSug.TrackParameterForChild?, position: Int, subIndex: Int)

    fun onItemCallback(address:RpcPoi,callback: OnRemoveCallback?)


    fun onReportWrong(address: RpcPoi)
}
