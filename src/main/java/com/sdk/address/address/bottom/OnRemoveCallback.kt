package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi

/**
 * Told when an address row is to be removed from its list.
 */
interface OnRemoveCallback {
    fun onRemove(poi: RpcPoi?)
}
