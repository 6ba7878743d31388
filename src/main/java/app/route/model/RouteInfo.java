/*
 * Mutable holder for one recorded route: raw and smoothed coordinate arrays, start and end times,
 * and an int flag array, each reachable both as a public field and through a getter and setter.
 */
package app.route.model;

import com.didi.map.outer.model.LatLng;

public class RouteInfo {

    /**
     * The arrays start null and the times start at zero until set. The setters store the caller's
     * array reference as given, so later changes to that array show through here.
     */
    public LatLng[] points = null;
    public LatLng[] smoothedPoints = null;
    public long startTime = 0;
    public long endTime = 0;
    public int[] flags = null;

    public void setStartTime(long aStartTime) {
        startTime = aStartTime;
    }

    public void setEndTime(long aEndTime) {
        endTime = aEndTime;
    }

    public LatLng[] getPoints() {
        return points;
    }

    public long getEndTime() {
        return endTime;
    }

    public int[] getFlags() {
        return flags;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setFlags(int[] flags) {
        this.flags = flags;
    }

    public LatLng[] getSmoothedPoints() {
        return smoothedPoints;
    }

    public void setSmoothedPoints(LatLng[] aSmoothedPoints) {
        smoothedPoints = aSmoothedPoints;
    }

    public void setPoints(LatLng[] aPoints) {
        points = aPoints;
    }
}
