/*
 * Callback contract for receiving a selected RpcPoi and for being reset.
 */
package app.poi2

import com.sdk.poibase.model.RpcPoi

interface PoiListener {
    fun select(address: RpcPoi)

    fun reset()

}
