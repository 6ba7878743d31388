/*
 * Declares a route engine that builds a NaviRoute from NaviOptions, holds alternative routes and
 * route names, and draws the route and car marker on a map. It also runs or simulates guidance and
 * reports through NaviCallback, NaviListener and a navicore state callback. Like NaviEngine it
 * extends navicore.NaviCommon, and many members repeat NaviEngine's signatures.
 */
package map.navi;

import app.navigation.GpsPoint;
import app.navigation.NaviCallback;
import app.navigation.NaviRoute;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.fiftyfivejdfsbfbf_2;
import com.didi.map.outer.model.fiftyfivelwnisz_2;

import java.util.List;

public interface RouteEngine extends navicore.NaviCommon {

    void addRouteName(String name, int i);

    void attachMapView(MapView mapView);

    /**
     * Converts a NaviOptions holder into a NaviRoute, the type that setRoute and
     * setAlternativeRoutes take.
     */
    NaviRoute buildRoute(NaviOptions naviOptions);

    void cancelCalculation();

    float calculateDistance(List<LatLng> list, List<fiftyfivejdfsbfbf_2> list2);

    float calculateLength(List<LatLng> list);

    void clearOverlays();

    void clearRoute();

    /**
     * Takes one NaviRoute plus a list of other NaviRoute objects in the same call.
     */
    void setAlternativeRoutes(NaviRoute naviRoute, List<NaviRoute> list);

    void setAutoMute(boolean autoMute);

    void setAutoReroute(boolean autoReroute);

    void setCameraMode(int mode);

    void setCameraOffset(int i, int i2);

    void setCarMarker(com.didi.map.outer.model.fiftyfivenfrzxqect_2 icon);

    void setEngineName(String name);

    void setHighlight(boolean highlight);

    void set3D(boolean enabled);

    void setCarMarkerBitmap(com.didi.map.outer.model.fiftyfivenfrzxqect_2 bitmap);

    void setMapView(MapView mapView);

    void setMarkerOvelayVisible(boolean visible);

    @Deprecated
    void updateDefaultPosition(LatLng latLng, float f);

    void setNavigationLineMargin(int i, int i2, int i3, int i4);

    void setNavigationLineWidth(int width);

    void setTrafficData(com.didi.navi.outer.json.fiftyfiveqcwzvsmsp_2 trafficData);

    void setTrafficEventData(byte[] data);

    void setUseDefaultRes(boolean useDefaultRes);

    void setMapListener(DidiMap.fiftyfivejymloncix_2 listener);

    void setNaviCallback(NaviCallback naviCallback);

    void setNaviListener(app.navigation.NaviListener naviListener);

    void setNaviMode(int mode);

    void setNightMode(boolean nightMode);

    void setRecalcEnabled(boolean enabled);

    void setRoute(NaviRoute naviRoute, boolean z);

    void setRoutePoints(List<LatLng> routePoints);

    void setRouteEnabled(boolean enabled);

    void setShowTraffic(boolean showTraffic);

    void updateStartPosition(GpsPoint gpsPoint);

    void setStateCallback(navicore.NaviStateCallback naviStateCallback);

    void setStyle(String style);

    void setViaPoints(List<LatLng> viaPoints);

    void setWayNames(List<String> wayNames);

    /**
     * Queries by the same String key that addRouteName takes.
     */
    boolean hasRouteName(String name);

    void arriveDestination();

    int getNaviBarHight();

    long getStartTime();

    /**
     * moveCar and moveCarTo both place the car; only moveCarTo names its int arguments as bottom
     * and left-right offsets and adds a float speed.
     */
    void moveCar(LatLng latLng, float f, int i);

    void moveCarTo(LatLng position, int offsetBottom, int offsetLeftRight, float speed);

    void onResume();

    void pauseNavi();

    void removeFromMap();

    void reset();

    void showRoute(DidiMap didiMap, boolean z);

    void showOnMap(DidiMap didiMap, boolean z);

    void simulateNavi();

    void startNavi();

    void updateCarOnMap(DidiMap didiMap, LatLng latLng, float f);

    void stopNavi();

    void stopSimulateNavi();

    /**
     * Returns DoublePoint geometry, whereas setRoutePoints and setViaPoints take LatLng lists.
     */
    List<DoublePoint> getRoutePoints();

    fiftyfivelwnisz_2 getCarMarker();

    /**
     * isReady is declared only here, not on NaviEngine.
     */
    boolean isReady();

    boolean isOffRoute();

    boolean isNaviRunning();

    boolean isOnRoute(LatLng latLng);

    boolean isDestinationReached();

    boolean isArrived();

    LatLng getCarPosition();

    void zoomToLeftRoute(List<LatLng> list, List<fiftyfivejdfsbfbf_2> list2);

    void zoomToNaviRoute();
}
