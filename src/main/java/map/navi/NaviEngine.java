/*
 * Declares a navigation engine that callers drive in stages: set a data source, options, request
 * and listeners, compute a route either with a boolean call or with a ProgressListener and
 * RouteCallback, then start, simulate, pause, resume or stop guidance. It extends
 * navicore.NaviCommon, so implementers supply those members too. Query methods report car
 * position, remaining time and distance, and arrival and off-route state. Map methods attach a
 * MapView, draw on a DidiMap, zoom, and tune the car marker and route line.
 */
package map.navi;

import app.navigation.GpsPoint;
import app.navigation.NaviListener;
import app.navigation.NaviRoute;
import naviapi.NaviStateListener;
import app.navigation.TrafficPushListener;
import naviext.NaviDataSource;
import naviext.NaviRequest;
import naviext.RouteOptions;
import naviext.SignalListener;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.fiftyfivejdfsbfbf_2;
import com.didi.map.outer.model.fiftyfivelwnisz_2;

import java.util.List;

public interface NaviEngine extends navicore.NaviCommon {

    void setTrafficEnabled(boolean traffic);

    boolean isMuted();

    void setAutoMute(boolean autoMute);

    void arriveDestination();

    void setDataSource(NaviDataSource dataSource);

    void setOptions(RouteOptions options);

    /**
     * Sets two flags in one call; setAutoReroute also takes a reroute boolean on its own.
     */
    void setRerouteFlags(boolean keepPassed, boolean allowAutoReroute);

    void setRequest(NaviRequest request);

    void setRouteCallback(RouteCallback callback);

    void clearRoute();

    void refreshRoute();

    boolean isRouteCalculated();

    /**
     * Returns success as a boolean, as the no-argument overload below does, while
     * calculateRouteWithProgress returns void and takes a ProgressListener instead.
     */
    boolean calculateRoute(int i);

    /**
     * Shares the point-list, second-list and int parameters of calculateRouteScore and the
     * three-argument zoomToLeftRoute.
     */
    void calculateRouteWithProgress(List<LatLng> list, List<fiftyfivejdfsbfbf_2> list2, int i, ProgressListener listener);

    boolean calculateRoute();

    void stopCalcuteRouteTask();

    boolean isOnRoute(LatLng latLng);

    void stopNavi();

    void removeFromMap();

    void setRoutePoints(List<LatLng> routePoints);

    void setWayPoints(List<LatLng> wayPoints);

    @Deprecated
    void setMultipleRoutes(boolean multipleRoutes);

    boolean setPassPointNavMode(int passpoint);

    void setNaviMode(int mode);

    void setDisplayMode(int mode);

    boolean forcePassNext();

    void setNaviListener(NaviListener naviListener);

    void setNaviStateListener(NaviStateListener naviStateListener);

    void setStyle(String style);

    void setTestData(byte[] data);

    LatLng getCarPosition();

    void setAutoReroute(boolean autoReroute);

    void setSignalListener(SignalListener signalListener);

    void setRouteDownloader(com.didi.navi.outer.json.fiftyfivenfrzxqect_2 routeDownloader);

    void setStartPosition(GpsPoint gpsPoint);

    boolean isOffRoute();

    void setAutoZoom(boolean autoZoom);

    void setOffRouteEnable(boolean enabled);

    void setNightMode(boolean nightMode);

    void zoomToLeftRoute(java.util.List<LatLng> list, java.util.List<fiftyfivejdfsbfbf_2> list2, int i);

    void setTrafficData(com.didi.navi.outer.json.fiftyfiveqcwzvsmsp_2 trafficData);

    void setTrafficDataForPush(byte[] data);

    void setTrafficForPushListener(TrafficPushListener trafficPushListener);

    void setRecalcEnabled(boolean enabled);

    int getRecentlyPassedIndex();

    /**
     * Remaining-time query that takes an int; getRemainTime further down takes no argument and
     * returns a long.
     */
    int getRemainingTime(int i);

    void set3D(boolean enabled);

    int getRemainingDistance(int i);

    fiftyfivelwnisz_2 getCarMarker();

    void setElectriEyesPictureEnable(boolean enabled);

    void setCrossingEnlargePictureEnable(boolean enabled);

    void setVehicle(String vehicle);

    void setCameraOffset(int i, int i2);

    void resumeNavi();

    boolean IsMandatoryLocalNav();

    void setTtsListener(naviapi.TtsListener ttsListener);

    void reset();

    void pauseNavi();

    long getNaviDestinationId();

    void setBusUserPoints(List<LatLng> busUserPoints);

    void setUseDefaultRes(boolean useDefaultRes);

    void setCarMarkerZIndex(float zIndex);

    /**
     * Takes the same marker type as setCarMarkerBitmap near the end of the interface.
     */
    void setCarMarker(com.didi.map.outer.model.fiftyfivenfrzxqect_2 icon);

    long getRemainTime();

    void showOnMap(DidiMap didiMap, boolean z);

    void setRoute(NaviRoute naviRoute, boolean z);

    void updateDefaultPosition(LatLng latLng, float f);

    void setMarkerOvelayVisible(boolean visible);

    void updateCarOnMap(DidiMap didiMap, LatLng latLng, float f);

    /**
     * attachMapView near the end takes the same MapView type.
     */
    void setMapView(MapView mapView);

    void setDestinationPosition(LatLng destination);

    void setNavigationLineWidth(int width);

    void setNavigationLineMargin(int i, int i2, int i3, int i4);

    void setKeDaXunFei(boolean z);

    void startNavi();

    void simulateNavi();

    void stopSimulateNavi();

    boolean isNaviRunning();

    boolean isDestinationReached();

    long getStartTime();

    NaviRoute getCurrentRoute();

    int getNaviBarHight();

    String getVersion();

    void zoomToNaviRoute();

    /**
     * Two-list overload of the three-argument zoomToLeftRoute declared earlier.
     */
    void zoomToLeftRoute(java.util.List<LatLng> list, java.util.List<fiftyfivejdfsbfbf_2> list2);

    boolean isArrived();

    void setAutoChooseNaviRoute(boolean autoChoose);

    void setZoomLevel(int level);

    void clearOverlays();

    float calculateRouteScore(List<LatLng> list, List<fiftyfivejdfsbfbf_2> list2, int i);

    float calculateDistance(List<LatLng> list, List<fiftyfivejdfsbfbf_2> list2);

    float calculateLength(List<LatLng> list);

    // Receives the outcome of a route calculation
    public static interface RouteCallback {
        /**
         * The success flag and the route arrive together in one call.
         */
        void onResult(boolean ok, NaviRoute route);
    }

    public static interface ProgressListener {
        /**
         * Receives a float progress value; this interface fixes no scale for it.
         */
        void onProgress(float progress);
    }

    void attachMapView(MapView mapView);

    // 设置车标皮肤
    void setCarMarkerBitmap(com.didi.map.outer.model.fiftyfivenfrzxqect_2 bitmap);

    void setViaPoints(List<LatLng> viaPoints);
}
