/*
 * Converts request objects into the parameter objects for POI selection and reverse geocoding.
 * toPoiSelectParam fills a PoiSelectParam from a PoiSelectRequest, the device location from
 * LocationService, and fixed values, and uses the current location when the request has no start
 * or end POI. toReverseGeoParam fills a ReverseGeoParam and takes its addresses and coordinate
 * type from the request's location. The object holds no state, and each call builds a new
 * parameter object.
 */
package app.poi

import com.didi.common.map.MapVendor
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.LocaleService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.map.R
import com.didi.sdk.foundation.map.poi.AddressManagerCallbackImpl
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.didi.sdk.tools.utils.ktx.cityListKey
import com.didi.sdk.tools.utils.ktx.toResString
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiSelectPointPair
import com.sdk.poibase.model.CommonAddressControlType
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.reversegeo.ReverseGeoParam
import request.PoiSelectRequest
import request.ReverseGeoRequest

object PoiParamMapper {
    /**
     * JvmStatic lets Java code call PoiParamMapper.toPoiSelectParam directly, without going
     * through INSTANCE.
     */
    @JvmStatic
    fun toPoiSelectParam(inputParam: PoiSelectRequest): PoiSelectParam<Any, RpcCity> {
        val param = PoiSelectParam<Any, RpcCity>()
        param.getUserInfoCallback = PoiUserInfoCallbackImpl()
        param.managerCallback = AddressManagerCallbackImpl()
        // A value of 1 marks a start address and uses the start hint, and 2 marks a destination
        // and uses the to hint; null or any other value leaves addressType and searchHint unset.
        inputParam.addressType?.also {
            when (it) {
                1 -> {
                    param.addressType = 1
                    param.searchHint = R.string.hh_map_poi_start_hint.toResString()
                }
                2 -> {
                    param.addressType = 2
                    param.searchHint = R.string.hh_map_poi_to_hint.toResString()
                }
            }
        }
        (System.currentTimeMillis() / 1000).toString().also {
            // departure_time is the current time in whole seconds, so 12345678 ms becomes "12345".
            param.departure_time = it
        }
        "0".also {
            param.order_type = it
        }
        MapVendor.DIDI.toString().also {
            param.mapType = it
        }
        "gcj02".also {
            param.coordinateType = it
        }
        inputParam.callerId.also {
            param.callerId = it
        }
        BusinessConfig.getInstance().also {
            param.accessKeyId = it.getAccessKeyId()
        }
        "homepage".also {
            param.entrancePageId = it
        }
        inputParam.accKey.also {
            param.accKey = it
        }
        // runCatching swallows the exception from a non-numeric productId such as "abc", which
        // leaves productid unset, as does a null productId.
        runCatching {
            inputParam.productId?.toInt()?.also {
                param.productid = it
            }
        }
        "2".also {
            param.requesterType = it
        }
        // The device position becomes currentAddress and also serves as the default for a missing
        // start or end POI.
        val currentAddress = RpcPoiBaseInfo().apply {
            lat = LocationService.instance.lat
            lng = LocationService.instance.lng
            city_id = LocationService.instance.cityId
            city_name = LocationService.instance.cityName
        }
        param.currentAddress = currentAddress

        val startPoi = inputParam.startPoi ?: RpcPoi(currentAddress)
        param.searchTargetAddress = startPoi.base_info
        // If the start POI has no base_info, city_id falls back to 0.
        param.city_id = startPoi.base_info?.city_id ?: 0
        param.startPoiAddressPair = PoiSelectPointPair(startPoi)

        // Without an end POI the destination also defaults to the current location, so the start
        // and end can be the same point.
        val endPoi = inputParam.endPoi ?: RpcPoi(currentAddress)
        param.endPoiAddressPair = PoiSelectPointPair(endPoi)

        param.showSelectCity = true
        param.showAllCity = false
        param.isDisplayTrafficReport = true
        param.isShowWayPointNewGuidebubble = false
        param.isDispalyDestinationMapEntranceV6 = true
        param.commonAddressControlType = CommonAddressControlType.SHOW_COMMON_ADDRESS_VIEW
        // The request's cities pass through filterCities with cityListKey(); a null cities list
        // passes null to setCityList.
        param.setCityList(inputParam.cities?.filterCities(cityListKey()))
        return param
    }

    @JvmStatic
    fun toReverseGeoParam(inputParam: ReverseGeoRequest): ReverseGeoParam {
        val param = ReverseGeoParam()
        // Parses productId the same way as in toPoiSelectParam: a null or non-numeric value leaves
        // productid unset.
        runCatching {
            inputParam.productId?.toInt()?.also {
                param.productid = it
            }
        }
        inputParam.accKey.also {
            param.accKey = it
        }
        inputParam.callerId.also {
            param.callerId = it
        }
        PoiUserInfoCallbackImpl().also {
            param.getUserInfoCallback = it
        }
        "2".also {
            param.requester_type = it
        }
        MapVendor.DIDI.toString().also {
            param.mapType = it
        }
        // lang is the language part of the locale returned by LocaleService.
        LocaleService.currentLocale().language.also {
            param.lang = it
        }
        // Without a location, both addresses, the accuracy, the provider and coordinate_type all
        // stay unset. When a location is present, currentAddress and targetAddress get the same
        // latitude and longitude but are separate objects.
        inputParam.location?.also {
            param.currentAddress = RpcPoiBaseInfo().apply {
                lat = it.latitude
                lng = it.longitude
            }
            param.userLocAccuracy = it.accuracy.toString()
            param.userLocProvider = it.provider

            param.targetAddress = RpcPoiBaseInfo().apply {
                lat = it.latitude
                lng = it.longitude
            }
            // coordinate type 4 is reported as WGS84, everything else as GCJ-02
            if (it.getCoordinateType() == 4) {
                param.coordinate_type = "wgs84"
            } else {
                param.coordinate_type = "gcj02"
            }
        }

        return param
    }
}
