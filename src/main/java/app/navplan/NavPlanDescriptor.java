/*
 * Adapts a RouteData object to the NaviRoute interface, exposing its geometry, timing, traffic,
 * way points and metadata, with fallback values when routeData is null. Route points and way
 * points come from an attached NaviContext proxy when one is set and the routeProxySwitch config
 * is not set; otherwise they are built from routeData's coordinates as new LatLng objects. Callers
 * can also attach their own state: an assigned route id, a route strategy and a map of extras. The
 * nested SegmentInfoImpl wraps RouteTracker spans for status queries, and NativeHandle reads the
 * raw pointer behind the native route.
 */
package app.navplan;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import navigation.NavStatus;
import app.navigation.NaviContext;
import app.navigation.NaviRoute;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.ConfigUtils;
import com.didi.hawiinav.core.engine.car.CarEngine;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;
import config.NavConfig;
import route.PassPlace;
import route.RouteData;
import route.RouteTracker;
import traffic.TrafficStatus;
import road.RoadInfo;
import road.RoadSection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All fields are public and mutable except routeData, which is fixed by the constructor and may be
 * null; most getters check it and return 0, -1, null or a default string instead of throwing.
 */
public class NavPlanDescriptor implements NaviRoute {
    public final RouteData routeData;
    public RouteStrategy routeStrategy;
    public String routeId;

    /**
     * A plain HashMap with no synchronization; it is filled only through putExtra or direct
     * access, and a repeated key replaces the earlier value.
     */
    public Map<String, Object> extras = new HashMap<>();
    /**
     * When non-null and the config switch is unset, getRoutePoints and getWayPoints return the
     * proxy's data instead of routeData's; hasRouteProxy reports only whether it is set,
     * regardless of the switch.
     */
    public NaviContext routeProxy = null;

    public NavPlanDescriptor(RouteData routeData) {
        this.routeData = routeData;
    }

    @Override
    public List<LatLng> getRoutePoints() {
        // delegate to the proxy route unless the config switch is set
        if (this.routeProxy != null && !ConfigUtils.isSet(NavConfig.routeProxySwitch)) {
            HWLog.log("hw", "NavigationPlanDescriptor getRoutePoints proxy");
            return this.routeProxy.getRoutePoints();
        }

        // Missing route data, missing coordinates and an empty coordinate list all give null
        // rather than an empty list, so callers cannot tell these cases apart.
        if (this.routeData == null) {
            return null;
        }
        ArrayList<LatLng> coordinates = this.routeData.coordinates;
        if (coordinates == null) {
            return null;
        }
        int size = coordinates.size();
        if (size == 0) {
            return null;
        }
        List<LatLng> routePointList = new ArrayList<>(size);
        LatLng latLng;
        // Null entries are skipped, so the result can be shorter than the source: 5 coordinates
        // with one null yield 4 points, each a new LatLng built from the stored one.
        for (int i = 0; i < size; i++) {
            latLng = coordinates.get(i);
            if (latLng != null) {
                latLng = new LatLng(latLng);
                routePointList.add(latLng);
            }
        }
        return routePointList;
    }

    @Override
    public boolean hasRouteProxy() {
        return this.routeProxy != null;
    }

    @Override
    public int getSegmentCount() {
        if (this.routeData == null) {
            return 0;
        }
        return this.routeData.segmentCount;
    }

    @Override
    public int getSpanCount() {
        if (this.routeData == null) {
            return 0;
        }
        return this.routeData.spanCount;
    }

    /**
     * Returns -1 rather than 0 when route data is missing, unlike getSpanCount, so callers can
     * tell "no route" from a first span.
     */
    public int getSpanIndex() {
        if (this.routeData == null) {
            return -1;
        }
        return this.routeData.getSpanIndex();
    }

    @Override
    public long getDistance() {
        if (this.routeData == null) {
            HWLog.log("navsdk", "getDistance route==null");
            return 0;
        }
        HWLog.log("navsdk", "getDistance:" + this.routeData.distance);
        return this.routeData.distance;
    }

    /**
     * Distinguishes a missing route (-1) from a zero-length one, since getDistance returns 0 in
     * both cases.
     */
    public long getSafeDistance() {
        if (this.routeData == null) {
            return -1;
        }
        return getDistance();
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    @Override
    public byte[] getTrafficEvent() {
        if (this.routeData == null) {
            return null;
        }
        return this.routeData.trafficEvent;
    }

    @Override
    public List<TrafficStatus> getTrafficStatus() {
        if (this.routeData == null) {
            return null;
        }
        return this.routeData.trafficStatus;
    }

    @Override
    public byte[] getExtendData() {
        if (this.routeData == null) {
            return null;
        }
        return this.routeData.extendData;
    }

    @Override
    public List<String> getPassNames() {
        throw new RuntimeException();
    }

    @Override
    public int getTime() {
        if (this.routeData == null) {
            HWLog.log("navsdk", "getTime route==null");
            return 0;
        }
        // the car engine's value is scaled by 60
        if (this.routeData.getEngine() != null && this.routeData.getEngine() instanceof CarEngine) {

            // For example, a stored travelTime of 12 is logged and returned as 720.
            HWLog.log("navsdk", "getTime:" + this.routeData.travelTime * 60);

            return this.routeData.travelTime * 60;
        }

        HWLog.log("navsdk", "getTime:" + this.routeData.travelTime);

        return this.routeData.travelTime;
    }

    @Override
    public List<NavigationNodeDescriptor> getWayPoints() {
        // Same delegation rule as getRoutePoints; the proxy's list is returned without further
        // checks.
        if (this.routeProxy != null && !ConfigUtils.isSet(NavConfig.routeProxySwitch)) {
            HWLog.log("hw", "NavigationPlanDescriptor getWayPoints proxy");
            return this.routeProxy.getWayPoints();
        }
        if (this.routeData == null) {
            return null;
        }
        int passCount = this.routeData.getPassCount();
        // No pass places gives null, while pass places that are all skipped below give an empty
        // list.
        if (passCount <= 0) {
            return null;
        }
        ArrayList<LatLng> coordinates = this.routeData.coordinates;
        if (coordinates == null) {
            return null;
        }
        int size = coordinates.size();
        if (size == 0) {
            return null;
        }

        List<NavigationNodeDescriptor> wayPoints = new ArrayList<>();

        for (int i = 0; i < passCount; i++) {

            PassPlace passPlace = this.routeData.getPassPlace(i);
            // A pass place is skipped when it is null, has a negative sequence, or its turnIndex
            // falls outside 0 to size-1; with 100 coordinates, turnIndex 100 is skipped but 99 is
            // kept.
            if (passPlace == null || passPlace.sequence < 0 || passPlace.turnIndex >= coordinates.size()
                    || passPlace.turnIndex < 0) {

                if (passPlace == null) HWLog.log("navpass", "navpass null");
                else HWLog.log("navpass", "passplace in=" + passPlace.sequence + ",coor=" + passPlace.turnIndex);
                continue;
            }
            NavigationNodeDescriptor node = new NavigationNodeDescriptor();
            node.b = passPlace.turnIndex;
            node.a = new LatLng(coordinates.get(passPlace.turnIndex));
            // This takes the loop index i, not passPlace.sequence, so a skipped entry leaves a gap
            // in these values across the list.
            node.c = i;
            // Pass places whose loop index is at or below the route's current route index get d
            // set to true; later ones leave d untouched.
            if (i <= this.routeData.getRouteIndex()) {
                node.d = true;
            }
            node.e = passPlace.coordinate;
            node.g = passPlace.passName;
            node.f = passPlace.passType;
            node.h = passPlace.passId;
            wayPoints.add(node);
        }
        return wayPoints;
    }

    @Override
    public boolean isValid() {
        if (this.routeData == null) {
            return false;
        }
        return this.routeData.valid;
    }

    @Override
    public LatLng getStartPoint() {
        if (this.routeData == null) {
            return null;
        }
        if (this.routeData.startPoint != null) {
            return new LatLng(this.routeData.startPoint);
        }
        return null;
    }

    @Override
    public LatLng getMidPoint() {
        if (this.routeData == null) return null;
        if (this.routeData.getMidInfo() != null) {
            return new LatLng(this.routeData.getMidInfo().point);
        }
        return null;
    }

    @Override
    public LatLng getEndPoint() {
        if (this.routeData == null) return null;
        if (this.routeData.getEndInfo() != null) {
            return new LatLng(this.routeData.getEndInfo().point);
        }
        return null;
    }

    @Override
    public String getRouteName() {
        if (this.routeData == null) return null;
        if (this.routeData.routeName != null)
            return this.routeData.routeName;
        return null;
    }

    @Override
    public String getRouteExtra() {
        return null;
    }

    @Override
    public String getRouteTag() {
        if (this.routeData == null) return null;
        return this.routeData.routeTag;
    }

    @Override
    public String getRouteText() {
        if (this.routeData == null) return null;
        return this.routeData.routeText;
    }

    @Override
    public int getRouteLength() {
        if (this.routeData == null) return 0;
        return this.routeData.routeLength;
    }

    @Override
    public ArrayList<LatLng> getRouteCoordinates() {
        if (this.routeData == null) {
            return null;
        }
        return this.routeData.getCoordinates();
    }

    @Override
    public int getRouteIndex() {
        if (this.routeData == null) return -1;
        return this.routeData.getRouteIndex();
    }

    public String getKeyRoadName() {
        if (this.routeData == null) {
            HWLog.log("navsdk", "keyRoadName route==null");
            // Returns an empty string rather than null when route data is missing, unlike most
            // string getters here.
            return "";
        }
        return this.routeData.getKeyRoadName();
    }

    @Override
    @Nullable
    public FutureTrafficDescriptor getFutureTrafficDescriptor() {
        if (this.routeData == null) {
            HWLog.log("hw", "NavigationPlanDescriptor trafficTag failed: route==null");
            return null;
        }
        // All three of toastInfo, tagValue and tagPosition must be present; otherwise the values
        // are logged and null is returned.
        if (TextUtils.isEmpty(this.routeData.toastInfo) || TextUtils.isEmpty(this.routeData.tagValue)
                || this.routeData.tagPosition == null) {
            HWLog.log("hw", "NavigationPlanDescriptor trafficTag failed:" + this.routeData.toastInfo + " tag:" + this.routeData.tagValue
                    + " pos:" + (this.routeData.tagPosition == null));
            return null;
        }
        FutureTrafficDescriptor trafficTag = new FutureTrafficDescriptor();//建立未来交通的对象
        trafficTag.toastInfo = this.routeData.toastInfo;
        // The time placeholder is replaced only for tag values "0" and "1"; other tag values keep
        // the toast text unchanged.
        if ("0".equals(this.routeData.tagValue) || "1".equals(this.routeData.tagValue)) {
            if (this.routeData.toastInfo.contains("<future_traffic_tag_expect_time>")) {
                // expectTime is read as a number of seconds from now, for example "600" at 14:50
                // gives "15:00"; unparseable text falls back to 0 and gives the current time,
                // formatted in the device's default time zone.
                int delta = parseIntOrDefault(this.routeData.expectTime, 0);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.SECOND, delta);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String time = sdf.format(calendar.getTime());
                trafficTag.toastInfo = trafficTag.toastInfo.replace("<future_traffic_tag_expect_time>", time);
            }
        }

        trafficTag.tagPosition = this.routeData.tagPosition;
        trafficTag.tagValue = this.routeData.tagValue;
        HWLog.log("hw", "trafficTag " + trafficTag.toString());
        return trafficTag;
    }

    /**
     * Integer.valueOf throws on null, non-numeric or out-of-range text such as "12a" or
     * "99999999999", and every such exception is caught and turned into def.
     */
    public final int parseIntOrDefault(String time, int def) {
        try {
            return Integer.valueOf(time);
        } catch (Exception e) {
            return def;
        }
    }

    @Override
    public String getPathString() {
        return "";
    }

    @Override
    public int getStatusCode() {
        throw new RuntimeException();
    }

    @Override
    public boolean isDetour() {
        return false;
    }

    @Nullable
    @Override
    public List<RouteIntersectionInfo> getIntersections() {
        return this.routeData.intersections;
    }

    @Nullable
    @Override
    public List<ClickBlockBubbleParam> getClickBlockBubbles() {
        return this.routeData.clickBlockBubbles;
    }

    @Override
    public int getStepCount() {
        if (this.routeData == null) {
            return 0;
        }
        return this.routeData.getStepCount();
    }

    @Override
    public int getStepAt(int index) {
        throw new RuntimeException();
    }

    @Override
    public int getLightCount() {
        return 0;
    }

    @Override
    public ArrayList<RoadSection> getRoadSections() {
        if (this.routeData == null) {
            return null;
        }
        return this.routeData.roadSections;
    }

    @Nullable
    @Override
    public RoadInfo getRoadInfo() {
        return this.routeData != null ? this.routeData.roadInfo : null;
    }

    @Override
    public LineStatus getLineStatus() {
        return this.routeData.getLineStatus();
    }

    @Override
    public ArrayList<RoadSection> getRouteSegments() {
        if (this.routeData == null) {
            return null;
        }
        return this.routeData.routeSegments;
    }

    @Override
    public List<RouteSectionWithName> getNamedSections() {
        if (this.routeData == null) {
            return null;
        }
        return this.routeData.namedSections;
    }

    public void setRouteStrategy(RouteStrategy strategy) {
        routeStrategy = strategy;
    }

    public RouteStrategy getRouteStrategy() {
        return routeStrategy;
    }

    /**
     * Overwrites any value already stored under the same key; getExtra returns null for keys never
     * stored.
     */
    public void putExtra(@NonNull String key, @NonNull Object value) {
        extras.put(key, value);
    }

    public Object getExtra(@NonNull String key) {
        return extras.get(key);
    }

    @Override
    public LatLng getInnerRoutePos() {

        // A stored position is returned as a new LatLng only when it is not at (0,0); a zero
        // position is logged and treated as absent.
        if (this.routeData == null) return null;
        LatLng point = this.routeData.innerRoutePos;
        if (point != null) {
            if (isNonZeroLatLng(point)) {
                return new LatLng(this.routeData.innerRoutePos);
            } else {
                HWLog.log("getInnerRoutePos", "innerRoutePos latlng is (0,0)");
            }
        }
        return null;
    }

    /**
     * Both coordinates must lie within 0.001 degrees of zero to count as zero: (0.0005, -0.0009)
     * gives false, while (0.0005, 0.002) gives true because one axis is far enough out.
     */
    public final boolean isNonZeroLatLng(LatLng latLng) {
        double delta = 0.001;
        if (Math.abs(latLng.latitude - 0) < delta && Math.abs(latLng.longitude - 0) < delta) {
            return false;
        }
        return true;
    }

    @Override
    public String getAvoidEventId() {
        if (this.routeData == null) {
            return null;
        }
        return this.routeData.getAvoidEventId();
    }

    @Override
    public String getRouteId() {

        if (this.routeData == null) {
            return null;
        }
        return this.routeData.getRouteId();
    }

    @Override
    public String getRouteVersion() {

        if (this.routeData == null) {
            // Returns the string "0" rather than null when route data is missing.
            return "0";
        }
        return this.routeData.routeVersion;
    }

    @Override
    public ArrayList<Integer> getIndexList() {
        return this.routeData.indexList;
    }

    /**
     * Returns the id stored by setRouteId, which is separate from the route data's own id returned
     * by getRouteId.
     */
    @Override
    public String getAssignedRouteId() {
        return routeId;
    }

    @Override
    public boolean isSimulating() {
        return false;
    }

    /**
     * Wraps a tracker span that may be null; with no span, isInvalid reports false and every index
     * getter reports -1.
     */
    public static class SegmentInfoImpl implements NavStatus.RouteStatusProvider {
        public RouteTracker.Span segment;

        public SegmentInfoImpl(RouteTracker.Span segment) {
            this.segment = segment;
        }

        @Override
        public boolean isInvalid() {
            if (this.segment != null) {
                return this.segment.isInvalid();
            }
            return false;
        }

        @Override
        public int getIndex() {
            if (this.segment != null) {
                return this.segment.getIndex();
            }
            return -1;
        }

        @Override
        public int getStart() {
            if (this.segment != null) {
                return this.segment.getStart();
            }
            return -1;
        }

        @Override
        public int getEnd() {
            if (this.segment != null) {
                return this.segment.getEnd();
            }
            return -1;
        }
    }

    @Override
    public NavStatus.RouteStatusProvider getDefaultSegmentInfo() {
        if (routeData == null) return null;
        // The span returned by the tracker is wrapped as is, even when it is null, so the result
        // is non-null whenever route data exists.
        RouteTracker.Span defaultSpan = routeData.getRouteTracker().getDefaultSpan();
        return new SegmentInfoImpl(defaultSpan);
    }

    @Override
    public NavStatus.RouteStatusProvider getSegmentInfoAt(int index) {
        if (routeData == null) return null;
        // Any index is passed straight to the tracker; the wrapper handles a null span, but range
        // checks are left to getSpanAt.
        RouteTracker.Span segmentInfo = routeData.getRouteTracker().getSpanAt(index);
        return new SegmentInfoImpl(segmentInfo);
    }

    @Override
    public void setRouteProxy(NaviContext naviRoute) {
        // The log prints true when the proxy is being cleared; passing null turns off delegation
        // in getRoutePoints and getWayPoints.
        HWLog.log("hw", "NavigationPlanDescriptor setRouteProxy proxy:" + (naviRoute == null));
        this.routeProxy = naviRoute;
    }

    @Override
    public String getFirstRoadName() {
        if (routeData == null) return null;
        return routeData.getFirstRoadName();
    }

    @Override
    public long getTimestamp() {
        // Returns 0 when route data is missing, so a zero timestamp also means "no route".
        if (routeData != null)
            return routeData.timestamp;
        return 0;
    }

    @Override
    public long getNativeDistance() {
        // Wraps the native route's pointer in a NativeHandle and returns the raw C pointer value
        // read from it.
        return NativeHandle.getHandle(new NativeHandle(routeData.getNativeRoute().getNativePointer()));
    }

    // holds the raw C pointer of a SWIG void pointer
    public static class NativeHandle extends SWIGTYPE_p_void {
        /**
         * Captured once at construction from SWIGTYPE_p_void.getCPtr, so later changes to the
         * wrapped SWIG object do not affect it.
         */
        public final long handle;

        public NativeHandle(SWIGTYPE_p_void handle) {
            this.handle = SWIGTYPE_p_void.getCPtr(handle);
        }

        /**
         * Static accessor that returns the stored handle; a null argument throws
         * NullPointerException.
         */
        public static long getHandle(NativeHandle nativeHandle) {
            return nativeHandle.handle;
        }
    }
}
