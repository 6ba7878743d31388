/*
 * Declares the operations a navigation engine exposes to the app, on top of whatever
 * NavigationBase adds. Setters configure routing preferences, map overlays, markers, network
 * settings and listeners. Other calls compute or search routes, and others start, simulate, stop
 * and re-zoom guidance. Queries such as getCarPosition or getRemainingTime return their answer
 * directly, while other outcomes are reported through the nested callback types, each handed to a
 * matching set method. The interface keeps no state apart from its shared constants, so all
 * behaviour lives in the implementing class.
 */
package app.navigation;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.BestViewElement;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;
import com.didi.map.outer.model.MarkerBitmap;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.json.PassengerRouteParam;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.json.TrafficData;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationStateWrapper;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import base.NavigationBase;
import guidance.TurnInfo;
import matching.MatchedRouteInfo;
import route.PassedPoint;
import map.navi.NaviRouteCalculator;
import map.navi.TrafficMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface NavigationApi extends NavigationBase {

    /**
     * Interface fields are implicitly public static final. Most values are reused across names: 0
     * by four constants, 1 by five, and 2 through 7 by two or three each. An int received at run
     * time therefore cannot say which named constant the caller had in mind.
     */
    int ALERT_LEVEL_3 = 3;
    int CAMERA_MODE_3D = 6;
    int CAMERA_MODE_5 = 5;
    int DEFAULT_MODE = 1;
    int DEFAULT_PRIORITY = 1;
    int DISPLAY_MODE_2D = 2;
    int LEVEL_SIX = 6;
    int LOCK_MODE = 2;
    int MAX_OVERSPEED_VALUE = 50;
    int MAX_PRIORITY_5 = 5;
    int MODE_NONE = 0;
    /**
     * The only negative constant here, the same -1 that OverSpeedInfo.speedLimit starts with.
     */
    int NO_VALUE = -1;
    int PAGE_MODE_4 = 4;
    int PLAYBACK_NONE = 0;
    /**
     * Four image names: day and night, each in a plain and a v2 form. A night name is its day name
     * with _night inserted before any _v2 and before the extension.
     */
    String RED_GREEN_LIGHT_NIGHT_PNG = "red_green_light_night.png";
    String RED_GREEN_LIGHT_NIGHT_V2_PNG = "red_green_light_night_v2.png";
    String RED_GREEN_LIGHT_PNG = "red_green_light.png";
    String RED_GREEN_LIGHT_V2_PNG = "red_green_light_v2.png";
    int ROAD_STATUS_ALERT = 4;
    int ROUTE_MODE_AUTO = 7;
    /**
     * The four route-type values 0, 1, 2 and 3 are distinct and contiguous, so they can be
     * switched on or used as indexes into a four-element array.
     */
    int ROUTE_TYPE_3 = 3;
    int ROUTE_TYPE_HIGHWAY = 1;
    int ROUTE_TYPE_NORMAL = 0;
    int ROUTE_TYPE_TOLL = 2;
    int SEARCH_TYPE_5 = 5;
    int SORT_MODE_7 = 7;
    int STATUS_IDLE = 0;
    int TIMEOUT_SECONDS = 60;
    int TTS_MODE_ON = 1;
    int VIEW_MODE_OVERVIEW = 4;
    int ZOOM_MODE_CAR = 1;
    int ZOOM_SCALE_3 = 3;

    /**
     * Handed to setSearchRouteCallbck and to both startExtraRoutesearch overloads. Its three
     * abstract methods have no defaults, so an implementation must supply all of them and must be
     * a class or anonymous class rather than a lambda.
     */
    public interface SearchListener {
        void onSearchStart();

        void onSearchResult(ArrayList<NaviRoute> arrayList, String str, String str2);

        void onSearchFailed();
    }

    /**
     * Nesting in an interface makes this class implicitly public static, so it is created as new
     * NavigationApi.NaviConfig() with no engine instance. Its three mutable ints start at 5000,
     * 5000 and 10; a caller adjusts the ones it needs and passes the object to setConfig. Nothing
     * here checks ranges, so zero or negative values reach the implementation as given.
     */
    public class NaviConfig {
        public int connectTimeout = 5000;
        public int readTimeout = 5000;
        public int retryCount = 10;
    }

    /**
     * With a single abstract method this is a functional interface, so setTrafficForPushListener
     * can take a lambda such as (j, data) -> true.
     */
    public interface TrafficDataListener {
        boolean onTrafficData(long j, byte[] data);
    }

    void FullScreen2D(int i);

    boolean IsMandatoryLocalNav();

    void SwitchToRoadType(int i, int i2);

    void animateToCarPosition();

    void animateToCarPositionAndLevel(int level);

    boolean calculatePassengerRoute(PassengerRouteParam passengerRouteParam);

    boolean calculateRoute();

    boolean calculateRoute(int i);

    void chooseNewRoute();

    void chooseOldRoute();

    void dynamicRouteChoose();

    void forcePassNext();

    LatLng getCarPosition();

    NaviRoute getCurrentRoute();

    MatchedRouteInfo getMatchedRouteInfo();

    String getNGVoiceContent(int i);

    int getNaviBarHight();

    long getNaviDestinationId();

    int getNaviTime();

    int getRecentlyPassedIndex();

    int getRemainTime();

    int getRemainingDistance(int i);

    int getRemainingTime(int i);

    int getRouteABTest();

    LatLngBounds getRouteBounds(List<LatLng> list);

    RouteDownloader getRouteDownloader();

    float getTurnDistancePercent();

    String getVersion();

    void hideCarMarkerInfoWindow();

    boolean isNight();

    void naviMissionDialogDisMiss();

    void naviMissionDialogShow(long j);

    void notifyBigShow(boolean z, float f);

    void onDestroy();

    boolean playMannalVoice();

    void removeNavigationOverlay();

    void resumeCalcuteRouteTaskStatus();

    void sendActionToNG(int action);

    void set3D(boolean enabled);

    void setAccidentDialogState(long j, boolean z);

    void setAutoChooseNaviRoute(boolean autoChoose);

    void setAutoSetNaviMode(boolean autoSetMode);

    void setAvoidHighway(boolean avoidHighway);

    void setAvoidToll(boolean avoidToll);

    void setBusUserPoints(List<LatLng> busUserPoints);

    void setCarMarkerBitmap(MarkerBitmap markerBitmap);

    void setCarMarkerZIndex(float zIndex);

    void setConfig(NaviConfig naviConfig);

    void setCrossingEnlargePictureEnable(boolean enabled);

    void setCurRouteNameViewSpaceY(float spaceY);

    void setDayNight(boolean z);

    void setDebug(boolean debug);

    void setDefaultRouteDownloader(RouteDownloader routeDownloader);

    void setDestinationPosition(LatLng destination);

    void setDidiDriverPhoneNumber(String phoneNumber);

    void setDidiOrder(NaviListener naviListener);

    void setDynamicRouteListener(DynamicRouteListener dynamicRouteListener);

    void setDynamicRouteState(boolean state);

    void setElectriEyesPictureEnable(boolean enabled);

    void setElementsInDestBestView(Map<BestViewElement, Integer> elements, boolean z);

    void setGetLatestLocationListener(LatestLocationListener latestLocationListener);

    void setGuideInfo(NaviPoi naviPoi, String str);

    void setGuidelineDest(LatLng dest);

    void setKeDaXunFei(boolean z);

    void setLostListener(LostListener lostListener);

    void setMapView(MapView mapView);

    void setMarkerOvelayVisible(boolean visible);

    void setMaxNaviLevel(int maxLevel);

    void setMinNaviLevel(int minLevel);

    void setMultipleRoutes(boolean multipleRoutes);

    void setNavOverlayVisible(boolean visible);

    void setNaviBarHighAndBom(int i, int i2);

    void setNaviCallback(NaviEventListener naviEventListener);

    void setNaviFixingProportion(float f, float f2);

    void setNaviFixingProportion2D(float f, float f2);

    void setNaviMissionListener(NaviMissionListener naviMissionListener);

    void setNaviRoute(NaviRoute naviRoute);

    void setNavigationLineMargin(int i, int i2, int i3, int i4);

    void setNavigationLineMargin3DOffset(int i, int i2, int i3, int i4);

    void setNavigationLineWidth(int width);

    void setNavigationOverlayEnable(boolean enabled);

    void setNavigationRequestStateCallback(NavigationStateListener navigationStateListener);

    void setOffRouteEnable(boolean enabled);

    void setOverSpeedListener(OverSpeedListener overSpeedListener);

    /**
     * The only set method in this interface with a non-void result, so a caller should read the
     * returned boolean instead of discarding it.
     */
    boolean setPassPointNavMode(int mode);

    void setRealDayNight(boolean z);

    void setRoadNameMarkerVisible(boolean visible);

    void setRouteDownloader(RouteDownloader routeDownloader);

    void setSearchRouteCallbck(SearchListener searchListener);

    void setShortestTimeOrShortestDist(boolean z);

    void setSimTickCountCallBack(boolean z);

    void setStartPosition(GpsPoint gpsPoint);

    void setTestData(byte[] data);

    void setTrafficData(TrafficData trafficData);

    void setTrafficDataForPush(byte[] data);

    void setTrafficDialogState(long j, boolean z);

    void setTrafficForPushListener(TrafficDataListener trafficDataListener);

    void setTraverId(boolean z, TrafficMeta trafficMeta, NaviRouteCalculator naviRouteCalculator);

    /**
     * Marked deprecated but still abstract, so every implementation must keep providing it. It
     * takes three strings where the current overload takes one TrafficMeta; the boolean and
     * NaviRouteCalculator arguments are the same in both.
     */
    @Deprecated
    void setTraverId(boolean z, String str, String str2, String str3, NaviRouteCalculator naviRouteCalculator);

    void setTtsListener(TtsListener ttsListener);

    void setUseDefaultRes(boolean useDefaultRes);

    void setUserAttachPoints(List<GpsPoint> userAttachPoints);

    void setVehicle(String vehicle);

    void setVoiceAssistantState(int state);

    void setWayPoints(List<LatLng> wayPoints);

    void setZoomToRouteAnimEnable(boolean enabled);

    void setmManualFullScreen(boolean manualFullScreen);

    void showCarMarkerInfoWindow(DidiMap.CarInfoWindowAdapter carInfoWindowAdapter);

    void showNaviOverlay(boolean show);

    void simTickCountIncrease();

    /**
     * Returns a boolean while stopSimulateNavi is void. The same split holds for startNavi and
     * stopNavi, so only the starting calls give the caller a result to check.
     */
    boolean simulateNavi();

    /**
     * The second overload repeats these nine parameters and appends an int, so callers of this
     * form stay unchanged. The four booleans are positional and share one type, so passing them in
     * the wrong order still compiles.
     */
    boolean startExtraRoutesearch(SearchListener searchListener, LatLng latLng, LatLng latLng2, float f, boolean z, boolean z2, boolean z3, boolean z4, List<LatLng> list);

    boolean startExtraRoutesearch(SearchListener searchListener, LatLng latLng, LatLng latLng2, float f, boolean z, boolean z2, boolean z3, boolean z4, List<LatLng> list, int i);

    boolean startNavi();

    void stopCalcuteRouteTask();

    void stopNavi();

    void stopSimulateNavi();

    void zoomToLeftRoute();

    /**
     * Three zoomToLeftRoute forms exist: no arguments, a point list with best-view elements, and
     * those two lists plus an int.
     */
    void zoomToLeftRoute(List<LatLng> list, List<BestViewElement> list2);

    void zoomToLeftRoute(List<LatLng> list, List<BestViewElement> list2, int i);

    void zoomToLeftRoute2D();

    void zoomToNaviRoute();

    void zoomtoLevel(int level);

    /**
     * Registered through setLostListener. All eight methods are abstract. onLostRouteChanged,
     * onLostRouteSelected and onLostRouteUpdate each receive an ArrayList of NaviRoute with a
     * string, and the selected variant adds a boolean.
     */
    public interface LostListener {
        void onLostEnd();

        void onLostProgress(int progress);

        void onLostRecover();

        void onLostRetry();

        void onLostRouteChanged(ArrayList<NaviRoute> arrayList, String str);

        void onLostRouteSelected(ArrayList<NaviRoute> arrayList, String str, boolean z);

        void onLostRouteUpdate(ArrayList<NaviRoute> arrayList, String str);

        void onLostStart();
    }

    /**
     * Registered through setNaviCallback. Only onRouteEvent has a default body; every other
     * method, the deprecated ones included, is abstract, so an implementer must override them all
     * and cannot use a lambda. isMapLoaded and getRouteCount are the only methods here that return
     * values, so their bodies must produce a real answer rather than stay empty.
     */
    public interface NaviEventListener {
        /**
         * The empty default makes this the one method an implementer may skip; overriding it
         * replaces the no-op entirely.
         */
        default void onRouteEvent(int i, NavigationLaneDescriptor navigationLaneDescriptor) {

        }

        void onArrivedDestination(int i);

        void onArrivedEvent(NavArrivedEventBackInfo navArrivedEventBackInfo);

        void onArrivedInfo(String str, NavArrivedEventBackInfo navArrivedEventBackInfo);

        @Deprecated
        void onBack();

        void onBackgroundChanged();

        void onBannerChanged(String str, Drawable drawable, int i);

        void onBubbleClick(@NonNull ClickBlockBubbleParam clickBlockBubbleParam);

        void onCameraReady();

        void onCameraVisible(boolean visible);

        void onCarNameChanged(String name);

        void onCrossingStart();

        void onDescriptionChanged(String description);

        void onDriverYawReason(DriverYawReason driverYawReason);

        void onEnableChanged(boolean enabled);

        void onEtaUpdated(long j, int i, int i2);

        void onExploreCameraEvent(ArrayList<ExploreCameraInfo> arrayList);

        void onExploreResults(String str, ArrayList<ExploreCameraInfo> arrayList);

        void onFacilitiesUpdated(ArrayList<NavHighwayFacility> facilities);

        void onFacilityUpdate(int i, String str);

        void onFullScreenChanged(boolean fullScreen);

        void onGpsUpdate(int i, double d, float f);

        void onHighwayFacilities(ArrayList<NavHighwayFacility> facilities);

        /**
         * Takes the same string and Drawable pair as onIconUpdate below but carries no nullability
         * annotations, so its contract on null is left unstated here.
         */
        void onIconChanged(String str, Drawable drawable);

        void onIconUpdate(@Nullable String str, @Nullable Drawable drawable);

        void onIndexChanged(int index);

        void onLaneUpdated(String str, NavigationLaneDescriptor navigationLaneDescriptor);

        void onLaneVisibleChanged(boolean visible);

        void onLocationUpdated(LatLng location);

        void onLostVoicesChanged(NavLostVoicesInfo navLostVoicesInfo);

        @Deprecated
        void onLostVoicesWarning();

        boolean isMapLoaded();

        void onMapLoadFailed();

        void onMessage(String message);

        void onNameChanged(String name);

        void onNaviAttach(String str, NavigationAttachResult navigationAttachResult, AttachExtraInfo attachExtraInfo);

        void onNaviCancel();

        void onNaviFinished();

        void onNaviMessage(String str, String str2);

        void onNaviNotify();

        void onNaviPrepared();

        void onNaviProgress(int i, int i2, long j);

        void onNaviRefresh();

        void onNaviReset();

        void onNaviStart();

        void onNaviStop();

        void onNaviTimeout(long j);

        void onNaviUpdate();

        void onNaviWarning();

        void onNightModeChanged(boolean nightMode);

        void onOverviewChanged(boolean overview);

        void onParallelRoadChanged(ParallelRoadInfo parallelRoadInfo);

        void onPassedPoint(PassedPoint passedPoint);

        void onPassedPoints(List<PassedPoint> points);

        void onPassedRoutes(List<PassedPoint> list);

        void onPhaseChanged(int phase);

        void onPointsUpdated(ArrayList<Integer> arrayList, ArrayList<LatLng> arrayList2);

        void onPopupShown();

        void onRecalcStart();

        void onReroute();

        @Deprecated
        void onRoutePoint(RoutePoint routePoint);

        void onRouteCleared();

        void onRouteDeviated(String str);

        void onRouteGeometry(String str, List<LatLng> list);

        void onRouteChanged(NaviRoute naviRoute);

        void onRouteIdsUpdated(int i, long[] routeIds);

        void onRouteLoaded();

        void onRouteReady();

        void onRouteRecalculated();

        void onRouteStateChanged(PassedPoint passedPoint, boolean z);

        void onRouteSwitched();

        void onRoutesUpdated(String str, List<NaviRoute> routes, int i);

        int getRouteCount();

        void onSafeModeChanged(boolean safeMode);

        void onSetDistanceToNext(int distance);

        void onSetDistanceToNextEvent(int distance);

        void onSetTrafficEvent(List<Long> list);

        void onSoundToggled();

        void onSpeedChanged(int speed);

        void onSpeedInfo(NavSpeedInfo navSpeedInfo);

        void onStateChanged(String str, boolean z);

        void onStatusChanged(boolean status);

        void onStreetView(StreetViewOfDest streetViewOfDest);

        void onTextChanged(String text);

        void onTextVisibleChanged(String str, boolean visible);

        void onTipHidden(String tip);

        void onTipShown(String tip);

        void onTrafficCause(TrafficCauseInfo trafficCauseInfo);

        void onTrafficResult(NavigationTrafficResult navigationTrafficResult);

        void onTrafficVisibleChanged(boolean visible);

        void onTtsEnd();

        void onTtsStart();

        void onTurnInfo(TurnInfo turnInfo);

        void onVisibleChanged(boolean visible);

        void onVoiceTextPlayed(long j, String text);

        void onZoomChanged(int zoom);
    }

    public interface NavigationStateListener {
        void onNavigationPaused(@NonNull NavigationStateWrapper navigationStateWrapper);

        void onNavigationResumed(@NonNull NavigationStateWrapper navigationStateWrapper);

        void onNavigationStarted(@NonNull NavigationStateWrapper navigationStateWrapper);

        void onNavigationStopped(@NonNull NavigationStateWrapper navigationStateWrapper);
    }

    /**
     * A single abstract method, so it can be written as a lambda taking one NaviRoute.
     */
    public interface RouteSelectListener {
        void onRouteSelected(NaviRoute naviRoute);
    }

    /**
     * Four abstract queries and no defaults, so this is not a lambda target. The interface states
     * no relation between the index and the total and remaining counts, so callers should not
     * assume one.
     */
    public interface RouteStatusProvider {
        boolean isAvailable();

        int getCurrentIndex();

        int getTotalCount();

        int getRemainingCount();
    }
}
