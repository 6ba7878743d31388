/*
 * Route location model holding code, name and detail strings and an optional LatLng, with
 * equality, proximity and copying helpers. equals looks at name, detail and latLng but never at
 * code, and isWithin measures through GeoMath. Both copy() and the copy constructor give the new
 * point its own LatLng instance built from the source's.
 */
package route;

import com.didi.map.outer.model.LatLng;

import base.BaseModel;
import geo.GeoMath;

public class RoutePoint extends BaseModel {
    public static final int DEFAULT_TYPE = 0;

    public String code = "";
    public String name = "";
    public String detail = "";
    public LatLng latLng;

    /**
     * Checks name, detail and latLng in that order through the same two-argument helper and stops
     * at the first mismatch; two points differing only in code are equal, and any non-RoutePoint
     * argument, null included, gives false.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof RoutePoint) {
            RoutePoint point = (RoutePoint)o;
            if(!com.didi.hawaii.utils.fiftyfiveoxgnb_2.fiftyfivekczgsbg(point.name, this.name)) {
                return false;
            }
            if(!com.didi.hawaii.utils.fiftyfiveoxgnb_2.fiftyfivekczgsbg(point.detail, detail)) {
                return false;
            }
            if(!com.didi.hawaii.utils.fiftyfiveoxgnb_2.fiftyfivekczgsbg(point.latLng, latLng)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 判断两点间的距离是否在指定距离内，在则返回true，否则返回false
     */
    public boolean isWithin(RoutePoint point, int distance) {
        // A missing coordinate on either side gives false, so an unlocated point is never within
        // any distance; the bound is inclusive, e.g. a measured 50 against distance 50 gives true.
        if(latLng != null && point.latLng != null) {
            return GeoMath.distanceBetween(latLng, point.latLng) <= distance;
        }
        return false;
    }

    /**
     * Always builds a plain RoutePoint, even when called on a TurnPoint or RouteMarker, so
     * subclass fields are dropped from the copy.
     */
    public RoutePoint copy() {
        RoutePoint point = new RoutePoint();
        point.code = code;
        point.name = name;
        point.detail = detail;
        if(latLng != null) {
            point.latLng = new LatLng(latLng);
        }
        return point;
    }

    public RoutePoint() {
    }

    /**
     * Unlike copy(), this carries tag but not code. It builds a new LatLng from
     * point.latLng, and latLng stays null when the source has none.
     */
    public RoutePoint(RoutePoint point) {
        this.name = point.name;
        this.detail = point.detail;
        if(point.latLng != null) {
            this.latLng = new LatLng(point.latLng);
        }
        this.tag = point.tag;
    }
}
