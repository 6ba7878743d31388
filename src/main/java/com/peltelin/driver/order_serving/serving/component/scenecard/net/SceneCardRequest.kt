/*
 * Builds and sends the POST request that fetches scene card data for one order. requestSceneCard
 * assembles the parameters from the order id plus the current city from LocationService. It sends
 * them through NetRequestManager, and the SceneCardResponse reaches the caller only through the
 * callback.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

class SceneCardRequest {

    fun requestSceneCard(orderId: String?, callback: NetRequestCallback<SceneCardResponse>): Any? {
        // The endpoint is the environment's base URL plus the dGetSceneCard suffix. orderId is
        // added under oid as passed, even when null. city_id is read at call time, so it follows
        // the location service's current city.
        val param = NetParam.Builder()
            .setUrl(RequestEnv.getInstance().getBaseUrl())
            .setUrlSuffix("dGetSceneCard")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("city_id", LocationService.getInstance().cityId)
            .build()

        // The result of sendRequest is returned untyped as Any?.
        return NetRequestManager.getInstance().sendRequest(param, callback)
    }
}
