/*
 * Copies latitude and longitude from the map SDK's LatLng into the common LatLng, either one point
 * or a whole list; lists keep their order, and an empty input gives an empty list.
 */
package app.caltevel

import com.didi.common.map.model.LatLng

/**
 * 将地图 SDK 的坐标转换为通用坐标
 */
class LatLngConverter {

    companion object {
        fun toDidiLatLng(latLng: com.didi.map.outer.model.LatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }
        fun toDidiLatLngList(latLngs: List<com.didi.map.outer.model.LatLng>): List<LatLng> {
            val result = ArrayList<LatLng>()
            latLngs.forEach { latLng ->
                result.add(toDidiLatLng(latLng))
            }

            return result
        }
    }
}
