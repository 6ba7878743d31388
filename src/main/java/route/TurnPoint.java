/*
 * RoutePoint adding sequence, turnIndex (default -1) and coordinate; its copy constructor copies
 * sequence and turnIndex but leaves coordinate null.
 */
package route;

import com.didi.map.outer.model.LatLng;

public class TurnPoint extends RoutePoint {
    public int sequence;
    public int turnIndex = -1;
    public LatLng coordinate;

    public TurnPoint() {
    }

    public TurnPoint(TurnPoint point) {
        super(point);
        this.sequence = point.sequence;
        this.turnIndex = point.turnIndex;
    }
}
