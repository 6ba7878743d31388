/*
 * Plain data holder for one guidance item: distance, time, start and end GeoPoints, heading, text,
 * timestamp and several road attributes, all public fields with no behaviour.
 */
package route;

import com.didi.map.core.point.GeoPoint;

/**
 * POJO of guide info.
 */

public class GuideInfo {
    public static final int KIND_DEFAULT = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_FOUR = 4;

    /**
     * Holds the same value, 0, as KIND_DEFAULT, so a kind check cannot tell the two apart.
     */
    public static final int KIND_ZERO = 0;

    public int distance;

    public int time;

    public GeoPoint endPoint;

    public GeoPoint startPoint;

    public int heading;

    public String text;

    public long timestamp;

    public int roadLevel;

    public int width;

    public int signalCount;

    public int iconType;

    public int laneCount;

}
