/*
 * Plain data holder with public, unvalidated fields for one location sample and the point it was
 * attached to, plus a toString that prints every field. Unset fields keep Java defaults: null
 * LatLngs, zero numbers and isValidAttach false.
 */
package app.navigation;

import com.didi.map.outer.model.LatLng;

public class NavigationAttachResult {
    public LatLng attached;
    public int segmentIndex;
    public int prePointIndex;

    public LatLng originPoint;

    public LatLng location;

    public boolean isValidAttach;

    public double shapeOffset;
    public int orignalPrePointIndex;
    public float direction;
    //速度
    public float velocity;

    //本地时间
    public long localTime;
    //预处理的时间
    public long preProcessTime;
    public float locationAccuracy;
    public long timeStamp;

    @Override
    public String toString() {
        // Prints isValidAttach first and then the rest in a fixed order unlike the declaration
        // order. A null LatLng appears as the text null rather than throwing.
        return "NavigationAttachResult{" +
                "isValidAttach=" + isValidAttach +
                ", location=" + location +
                ", attached=" + attached +
                ", originPoint=" + originPoint +
                ", segmentIndex=" + segmentIndex +
                ", shapeOffset=" + shapeOffset +
                ", prePointIndex=" + prePointIndex +
                ", orignalPrePointIndex=" + orignalPrePointIndex +
                ", direction=" + direction +
                ", velocity=" + velocity +
                ", localTime=" + localTime +
                ", preProcessTime=" + preProcessTime +
                ", locationAccuracy=" + locationAccuracy +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
