package app.caltevel

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo

/**
 * 两点间球面距离（米），任一点为空时返回 0
 */
object GeoDistance {
    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        if(point1 == null || point2 == null) return 0.0

        val dLat = toRadians(point2.latitude - point1.latitude)
        val dLng = toRadians(point2.longitude - point1.longitude)
        val lat1Rad = toRadians(point1.latitude)
        val lat2Rad = toRadians(point2.latitude)
        // For example, two points on one meridian 0.01° apart give dLat ≈ 0.0001745 rad, so c ≈
        // 0.0001745 and the result is about 1112 m.
        val a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0) + Math.sin(dLng / 2.0) * Math.sin(dLng / 2.0) * Math.cos(lat1Rad) * Math.cos(lat2Rad)
        val c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a))
        // 6371.0 is the mean Earth radius in kilometers, and the factor 1000 turns the result into
        // meters.
        return 6371.0 * c * 1000.0
    }

    fun toRadians(d: Double): Double {
        return d * Math.PI / 180.0
    }

    fun distanceBetween(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        if(point1 == null || point2 == null) return 0.0

        val dLat = toRadians(point2.lat.toDouble() - point1.lat.toDouble())
        val dLng = toRadians(point2.lng.toDouble() - point1.lng.toDouble())
        val lat1Rad = toRadians(point1.lat.toDouble())
        val lat2Rad = toRadians(point2.lat.toDouble())
        val a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0) + Math.sin(dLng / 2.0) * Math.sin(dLng / 2.0) * Math.cos(lat1Rad) * Math.cos(lat2Rad)
        val c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a))
        return 6371.0 * c * 1000.0
    }
}
