/*
 * Builds and sends the POST requests for a trip's lifecycle: fetching trip or invite detail,
 * starting the trip, and querying or changing the route. Each method builds a NetParam from a
 * RequestEnv base URL and an endpoint suffix, sets ThreadType.MAIN, adds its form fields, and
 * hands it to NetRequestManager. Whatever sendRequest returns is passed back to the caller as
 * Any?. Location fields are read from LocationService at call time, so they reflect where the
 * device is when the request is built. The class holds no state of its own.
 */
package sfc.travel

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

class SfcTravelApi {

    /**
     * Fetches trip detail by travel_id and oid. Both ids are nullable and are handed to addParam
     * unchanged. The result arrives in the callback as an SFCTravelDetailResponse.
     */
    fun getTravelDetail(travelId: String?, oid: String?, callback: NetRequestCallback<SFCTravelDetailResponse>?): Any? {
        val netParam = NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setUrlSuffix("dGetTravelDetail")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("oid", oid)
                .build()
        return NetRequestManager.getInstance().sendRequest(netParam, callback)
    }

    /**
     * Starts the trip. confirmTravelFlag is sent as confirm_travel exactly as passed. It goes
     * along with the microphone state and a latitude, longitude and city_id snapshot taken while
     * the params are built.
     */
    fun beginTravel(travelId: String?, confirmTravelFlag: Int, callback: NetRequestCallback<SFCBeginTravelResponse>?): Any? {
        val netParam = NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setUrlSuffix("dBeginTravel")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                // 1 when the microphone is on, else 0
                .addParam("mic_status", if (AudioRecordService.getInstance().isMicOn()) 1 else 0)
                .addParam("confirm_travel", confirmTravelFlag)
                .addParam("lat", LocationService.getInstance().getLat())
                .addParam("lng", LocationService.getInstance().getLng())
                .addParam("city_id", LocationService.getInstance().cityId)
                .build()
        return NetRequestManager.getInstance().sendRequest(netParam, callback)
    }

    /**
     * This is the only call that uses the invite base URL rather than the regular one. orderToken
     * is sent under the key recall_ticket. The response type is the same SFCTravelDetailResponse
     * that getTravelDetail uses.
     */
    fun getInviteDetail(travelId: String?, oid: String?, orderToken: String?, callback: NetRequestCallback<SFCTravelDetailResponse>?): Any? {
        val netParam = NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getInviteBaseUrl())
                .setUrlSuffix("dInviteDetail")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("oid", oid)
                .addParam("recall_ticket", orderToken)
                .addParam("lat", LocationService.getInstance().getLat())
                .addParam("lng", LocationService.getInstance().getLng())
                .addParam("city_id", LocationService.getInstance().cityId)
                .build()
        return NetRequestManager.getInstance().sendRequest(netParam, callback)
    }

    /**
     * Sends latitude and longitude with the travel_id. Unlike beginTravel and getInviteDetail, it
     * attaches no city_id.
     */
    fun queryRoute(travelId: String?, callback: NetRequestCallback<SFCQueryRouteResponse>?): Any? {
        val netParam = NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setUrlSuffix("dQueryRoute")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("lat", LocationService.getInstance().getLat())
                .addParam("lng", LocationService.getInstance().getLng())
                .build()
        return NetRequestManager.getInstance().sendRequest(netParam, callback)
    }

    /**
     * Asks for route planning to change. chType is forwarded as ch_type without any checks. No
     * location fields are attached, only travel_id, oid and ch_type.
     */
    fun changeRoute(travelId: String?, oid: String?, chType: String?, callback: NetRequestCallback<SFCChangeRouteResponse>?): Any? {
        val netParam = NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setUrlSuffix("dChangeRoutePlanning")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .addParam("oid", oid)
                .addParam("ch_type", chType)
                .build()
        return NetRequestManager.getInstance().sendRequest(netParam, callback)
    }

}
