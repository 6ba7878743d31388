/*
 * Mutable record of one computed route: raw bytes, origin and target, a point list with its count,
 * mode, score, length and label.
 */
package map.navi;

import naviapi.MatchedPoint;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public class RouteResult {
    public byte[] data;
    public LatLng origin;
    public LatLng target;
    public List<LatLng> points;
    public int pointCount;
    public MatchedPoint option;
    public int mode;
    public float score;
    public float length;
    public String label;

    public RouteResult() {
        this.data = null;
    }

}
