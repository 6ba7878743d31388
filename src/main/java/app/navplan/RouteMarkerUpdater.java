/*
 * Keeps route markers and alternative-route bubbles on the map in step with navigation data. It
 * reads overlays and the map from a NavigationController and per-route figures from a NavEngine,
 * both fixed at construction. The index-update methods find overlays by route id, push the passed
 * and route indices into each overlay's marker info, reposition its marker and refresh it.
 * refreshMultiRouteMarker takes the engine's current route as the baseline. For every other route
 * it encodes ETA, distance and traffic-light differences into a text label sent to the map
 * controller.
 */
package app.navplan;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.hawaii.utils.ConvertUtils;
import com.didi.hawiinav.outer.navigation.NavigationController;
import com.didi.map.base.TextLableOnRoute;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.RouteOverlay;

import route.RoutePlan;
import routing.RouteData;

import java.util.ArrayList;
import java.util.List;

public class RouteMarkerUpdater {

    public final  NavigationController navigator;
    public  final NavEngine engine;

    public RouteMarkerUpdater(@NonNull NavigationController navigator,
                              @NonNull NavEngine engine) {
        this.navigator = navigator;
        this.engine = engine;
    }

    /**
     * Updates every overlay whose id equals routeId parsed as a long, so several matching overlays
     * are all changed. Null or empty lists do nothing.
     */
    public final void applyMarkerUpdate(
            List<RouteOverlay> routeOverlays,
            String routeId,
            ArrayList<Integer> routeIndex,
            ArrayList<Integer> passIndex
    ) {
        if (routeOverlays == null || routeOverlays.isEmpty()) {
            return;
        }

        for (RouteOverlay overlay : routeOverlays) {
            if (overlay == null) {
                continue;
            }
            if (overlay.getRouteId() != ConvertUtils.toLong(routeId)) {
                continue;
            }

            // Indices go in before the position is read, so the marker moves to the position
            // derived from the new indices; position element 1 is passed before element 0.
            overlay.getMarkerInfo().updateIndex(passIndex, routeIndex);
            if (overlay.getMarkerInfo().getPosition() != null) {
                overlay.updateMarker(
                        overlay.getMarkerInfo().getMarkerType(),
                        overlay.getMarkerInfo().getPosition()[1],
                        overlay.getMarkerInfo().getPosition()[0]
                );
            }
            overlay.refresh();
        }
    }

    /**
     * Unlike applyMarkerUpdate, this reads overlays from the navigator, rejects null index lists
     * or an empty id up front, and updates only the first matching overlay. Long.valueOf throws
     * NumberFormatException for a non-numeric id.
     */
    @MainThread
    public void applyMarkerUpdateById(
            String routeId,
            ArrayList<Integer> routeIndex,
            ArrayList<Integer> passIndex
    ) {
        if (routeIndex == null || passIndex == null || TextUtils.isEmpty(routeId)) {
            return;
        }

        List<RouteOverlay> routeOverlays = navigator.getRouteOverlays();
        if (routeOverlays == null || routeOverlays.isEmpty()) {
            return;
        }

        RouteOverlay target = null;
        for (RouteOverlay overlay : routeOverlays) {
            if (overlay != null
                    && overlay.getRouteId() == Long.valueOf(routeId)) {
                target = overlay;
                break;
            }
        }

        for (Integer idx : passIndex) {
            if (idx == null) {
                break;
            }
        }

        // No overlay matches the given route id
        if (target == null) {
            return;
        }

        target.getMarkerInfo().updateIndex(passIndex, routeIndex);
        if (target.getMarkerInfo().getPosition() != null) {
            target.updateMarker(
                    target.getMarkerInfo().getMarkerType(),
                    target.getMarkerInfo().getPosition()[1],
                    target.getMarkerInfo().getPosition()[0]
            );
        }
        target.refresh();
    }

    /**
     * Converts seconds to whole minutes, rounding down, but shows anything under a minute as 1: -5
     * gives 0, 0 and 45 give 1, 150 gives 2.
     */
    public final long toMinutes(long etaSeconds) {
        if (etaSeconds < 0) {
            return 0L;
        }
        if (etaSeconds < 60) {
            return 1L;
        }
        return (etaSeconds / 60);
    }

    @MainThread
    public void refreshMultiRouteMarker() {
        HWLog.log("nv_bubble", "refeshMultiRouteMarker---2");

        // The map is fetched before the destroyed check; a null map or controller is handled
        // further down by returning early.
        DidiMap map = getMap();
        if (navigator.isDestroyed()) {
            return;
        }

        RoutePlan mainPlan = engine.getCurrentRoute();
        // Type 0 only when the current route's type is 2. Type 1 later blocks the bubble call for
        // every route, so with type 1 this method sends nothing to the map.
        int bubbleType = (engine.getRouteType(Long.valueOf(mainPlan.getRouteId())) == 2) ? 0 : 1;

        if (engine == null || map == null || map.getMapController() == null) {
            return;
        }

        // The main route's figures are read once and serve as the baseline every alternative is
        // compared against.
        long mainRouteId = Long.valueOf(mainPlan.getRouteId());
        long mainEta = toMinutes(engine.getEta(mainRouteId));
        long mainDistance = engine.getDistance(mainRouteId);
        int mainTrafficLightCount = engine.getTrafficLightCount(mainRouteId);
        int mainJamNumber = engine.getJamCount(mainRouteId);

        List<NavPlanDescriptor> routeList = engine.getRouteDescriptors();
        if (routeList == null) {
            return;
        }

        for (int i = 0; i < routeList.size(); i++) {
            NavPlanDescriptor navRouteInfo = routeList.get(i);
            if (navRouteInfo == null || TextUtils.isEmpty(navRouteInfo.getRouteId())) {
                continue;
            }

            long routeId = Long.valueOf(navRouteInfo.getRouteId());
            if (mainRouteId == Long.valueOf(navRouteInfo.getRouteId())) {
                continue;
            }

            String roadName = engine.getRoadName(routeId);
            long distance = engine.getDistance(routeId);
            int trafficLightCnt = engine.getTrafficLightCount(routeId);
            int jamNumber = engine.getJamCount(routeId);
            long etaMinute = toMinutes(engine.getEta(routeId));
            // Positive means the alternative is slower, e.g. 18 against 20 minutes gives -2. Zero,
            // negative and positive each pick their own text, with the absolute minute count
            // inserted.
            long diffEta = etaMinute - mainEta;

            String etaStr;
            if (diffEta == 0) {
                etaStr = "用时接近";
            } else if (diffEta < 0) {
                etaStr = "快" + Math.abs(diffEta) + "分钟";
            } else {
                etaStr = "慢" + Math.abs(diffEta) + "分钟";
            }

            // The subtraction is done in long and then cast, e.g. 12200 against 13000 gives -800.
            int distanceOffset = (int) (distance - mainDistance);
            int trafficLightCntOffset = trafficLightCnt - mainTrafficLightCount;
            String label = navRouteInfo.getRouteLabel();
            if (label == null) {
                label = "";
            }

            // Commas and semicolons in the descriptor label become '&' because both serve as field
            // separators in the final name string.
            label = etaStr + ","
                    + label.replace(',', '&').replace(';', '&')
                    + "," + roadName;

            List<RouteData.MarkerSection> markerSections =
                    engine.getRouteSections(routeId);

            HWLog.log(
                    "mul",
                    "refeshMultiRouteMarker_" + navRouteInfo.getRouteId()
                            + "type :" + bubbleType
                            + ",roadName=" + label
                            + "_markerSections:" + (markerSections != null ? markerSections.size() : "null")
                            + "_isCharge:" + engine.hasCharge(routeId)
                            + "tag=" + roadName
                            + "jamDiff=" + Math.abs(jamNumber - mainJamNumber)
                            + "trafficLightCntOffset =" + trafficLightCntOffset
                            + "distanceOffset=" + distanceOffset
            );

            TextLableOnRoute textLable = new TextLableOnRoute();
            textLable.type = bubbleType;
            textLable.name = label;
            textLable.diffDistance = distanceOffset;
            textLable.diffTrafficLights = trafficLightCntOffset;
            textLable.routeID = routeId;
            textLable.chargeInfo = engine.hasCharge(routeId) ? label : null;
            // The final layout is "eta,label,roadName;routeId;,diffDistance,diffLights,type", for
            // example "...;12345;,-800,2,0".
            textLable.name = textLable.name
                    + ";"
                    + textLable.routeID
                    + ";"
                    + ","
                    + textLable.diffDistance
                    + "," + textLable.diffTrafficLights
                    + "," + textLable.type;

            // Only descriptors carrying an etaBubble are pushed, and only with bubble type 0.
            if (navRouteInfo.etaBubble != null && bubbleType != 1) {
                map.getMapController().refeshMultiBubbleEta(
                        routeId,
                        textLable
                );
            }
        }
    }

    /**
     * Runs applyMarkerUpdate over the navigator's single-city overlays and does nothing when that
     * list is null or empty.
     */
    public final void applyMarkerUpdateAll(
            String routeMarkId,
            ArrayList<Integer> routeIndex,
            ArrayList<Integer> passIndex
    ) {
        ArrayList<RouteOverlay> singleCityOverlays = navigator.getSingleCityOverlays();
        if (CollectionsUtils.isEmpty(singleCityOverlays)) {
            return;
        }
        applyMarkerUpdate(singleCityOverlays, routeMarkId, routeIndex, passIndex);
    }

    public DidiMap getMap() {
        return navigator.getDidiMap();
    }
}
