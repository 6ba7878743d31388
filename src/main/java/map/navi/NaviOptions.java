/*
 * Mutable holder for route data: links, sections, via and pass points, timestamps and coordinates,
 * plus status, type, flags, a validity flag, a selected index and a destination.
 */
package map.navi;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class NaviOptions {

    /**
     * Marks selectedIndex as unset; -1 can never equal a real list index.
     */
    public static final int NONE = -1;
    public int status;
    public ArrayList<RouteLink> links;
    public String routeLabel;
    public ArrayList<RouteSectionWithName> sections;
    public ArrayList<LatLng> viaPoints;
    public ArrayList<LatLng> passPoints;
    public ArrayList<Long> timestamps;
    public ArrayList<LatLng> points;
    public int type;
    public boolean valid;
    public int flags;
    public int selectedIndex = NONE;
    public LatLng destination = null;

    /**
     * Starts invalid with empty lists, except links and points, which stay null until assigned.
     */
    public NaviOptions() {
        this.sections = new ArrayList<RouteSectionWithName>();
        this.passPoints = new ArrayList<LatLng>();
        this.viaPoints = new ArrayList<LatLng>();
        this.timestamps = new ArrayList<Long>();
        this.valid = false;
        this.selectedIndex = NONE;
        this.destination = null;
        this.status = 0;
        this.flags = 0;
    }
}
