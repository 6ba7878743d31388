/*
 * Route calculator contract: calculate combines a GPS start, a LatLng, a point list and
 * TrafficMeta into a result, alongside prepare, release and getContext.
 */
package map.navi;

import app.navigation.GpsPoint;
import app.navigation.NaviContext;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public interface NaviRouteCalculator {
    com.didi.navi.outer.json.fiftyfivenfrzxqect_2 calculate(GpsPoint gpsPoint, LatLng latlng, List<LatLng> list, TrafficMeta trafficMeta);
    void prepare();

    NaviContext getContext();

    void release();
}
