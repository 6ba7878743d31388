/*
 * Model for one step of a route: turn counts, links, lanes, location, toll state, direction, text
 * fields and three marker lists. equals decides step identity from scalar fields, several strings
 * and the via and exit marker lists, falling back to the parent class's equals for arguments that
 * are not steps. setTollMode keeps tollText in line with tollMode, and the Chinese phrase
 * constants give fixed turn, road-change and point labels.
 */
package route;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import model.LaneInfo;
import model.RoadLocation;
import map.navi.RouteLink;
import model.TurnCount;

/**
 * 路线中的每一个步骤对象
 */
public class RouteStep extends RouteElement {
    /**
     * Fixed instruction phrases for turns and directions; nothing in this class compares any text
     * field against them.
     */
    public static final String TURN_RIGHT = "右转";
    public static final String TURN_LEFT = "左转";
    public static final String DIRECTION_LEFT_FRONT = "向左前方行驶";
    public static final String DIRECTION_LEFT_REAR = "向左后方行驶";
    public static final String DIRECTION_RIGHT_FRONT = "向右前方行驶";
    public static final String DIRECTION_RIGHT_REAR = "向右后方行驶";

    public static final String TURN_RIGHT_BACK = "右后转";
    public static final String TURN_LEFT_BACK = "左后转";
    public static final String TURN_LEFT_U_TURN = "左转调头";
    public static final String TURN_RIGHT_OFFSET = "偏右转";
    public static final String TURN_LEFT_OFFSET = "偏左转";

    public static final String GO_STRAIGHT = "直行";

    /**
     * Phrases for road changes, forks, roundabouts and the start, end and via points.
     */
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String KEEP_RIGHT = "靠右";
    public static final String KEEP_LEFT = "靠左";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String START_POINT = "起点";
    public static final String END_POINT = "终点";
    public static final String VIA_POINT = "途经点";

    /**
     * 收费相关类型：无，部分收费，全程收费
     */
    public static final int TOLL_NONE = 0;
    public static final int TOLL_FULL = 1;
    public static final int TOLL_PARTIAL = 2;

    public int turnCount;
    public ArrayList<TurnCount> counts;
    public ArrayList<TurnCount> guideCounts;
    /**
     * link集合
     */
    public ArrayList<RouteLink> links;
    public RoadLocation location;
    public ArrayList<LaneInfo> lanes;
    public String nextRoad;

    public int durationMinutes;
    /**
     * These defaults match what setTollMode(TOLL_NONE) would produce, mode 0 with empty tollText;
     * assigning tollMode directly skips the tollText update.
     */
    public int tollMode = TOLL_NONE;
    public String tollText = "";
    public String noticeText = "";
    public boolean hasToll = false;

    public int direction;

    public String description;

    /**
     * equals calls equals on destination, signText, hint and noticeText without null checks, so
     * they start as empty strings rather than null.
     */
    public String destination = "";

    public String signText = "";
    public String hint = "";

    /**
     * markers is not part of equals; only viaMarkers and exitMarkers are compared, and links,
     * lanes, location and nextRoad are ignored too.
     */
    public ArrayList<RouteMarker> markers;
    public ArrayList<RouteMarker> viaMarkers;
    public ArrayList<RouteMarker> exitMarkers;


    public RouteStep(){
    }

    @Override
    public boolean equals(Object o) {
        if(o != null && o instanceof RouteStep) {
            RouteStep step = (RouteStep)o;
            // Toll mode, direction, index and the five strings must all match before any marker
            // list is examined.
            if(step.tollMode != this.tollMode
                    || step.direction != this.direction || step.index != this.index
                    || !step.hint.equals(this.hint)
                    || !step.noticeText.equals(this.noticeText)
                    || !step.signText.equals(this.signText)
                    || !step.destination.equals(destination)
                    || !step.text.equals(this.text)) {
                return false;
            }
            //检查途经点是否相同
            if(step.viaMarkers != null && this.viaMarkers != null) {
                if (step.viaMarkers.size() != this.viaMarkers.size()) {
                    return false;
                }
                for (int i = 0; i < step.viaMarkers.size(); i++) {
                    RoutePoint point = step.viaMarkers.get(i);
                    RoutePoint another = this.viaMarkers.get(i);
                    // Two null entries at the same position count as a match; a null on one side
                    // only is a mismatch.
                    if (point == null && another == null) {
                        continue;
                    }
                    // Names are compared directly and then again inside RoutePoint.equals, which
                    // also checks detail and latLng; positions must line up, so the same markers
                    // in another order are unequal.
                    if (point == null || another == null || !point.name.equals(another.name) || !point.equals(another)) {
                        return false;
                    }
                }
            }
            //检查出口标志点是否相同
            if(step.exitMarkers != null && this.exitMarkers != null) {
                if (step.exitMarkers.size() != this.exitMarkers.size()) {
                    return false;
                }
                for (int i = 0; i < step.exitMarkers.size(); i++) {
                    RoutePoint point = step.exitMarkers.get(i);
                    RoutePoint another = this.exitMarkers.get(i);
                    if (point == null && another == null) {
                        continue;
                    }
                    if (point == null || another == null || !point.name.equals(another.name) || !point.equals(another)) {
                        return false;
                    }
                }
            }
        } else {
            // Non-RouteStep arguments, null included, go to the parent class's equals.
            return super.equals(o);
        }
        return true;
    }

    public RoadLocation getLocation() {
        return location;
    }

    public void setLocation(RoadLocation location) {
        this.location = location;
    }

    public void readFields(DataInputStream in) throws Exception {

    }

    @Override
    public void write(DataOutputStream out) throws Exception {

    }

    @Override
    public void read(DataInputStream in) throws Exception {

    }

    /**
     * Mode 1 gives the full-road toll text, mode 2 the partial text, and any other value, 0 or an
     * unknown code like 5, clears it; hasToll is not changed here.
     */
    public void setTollMode(int tollMode) {
        this.tollMode = tollMode;
        if(tollMode == TOLL_FULL) {
            this.tollText = "全路段收费";
        } else if(tollMode == TOLL_PARTIAL) {
            this.tollText = "部分路段收费";
        } else {
            this.tollText = "";
        }
    }
}
