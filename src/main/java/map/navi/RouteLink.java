/*
 * Route segment record: endpoints, length, index range and two pass counters starting at zero.
 */
package map.navi;

import com.didi.map.outer.model.LatLng;

public class RouteLink {

    public LatLng startPoint;
    public LatLng endPoint;
    public int linkLength;
    public int passCount = 0;
    public int passedCount = 0;
    public int startIndex;
    public int endIndex;
}
