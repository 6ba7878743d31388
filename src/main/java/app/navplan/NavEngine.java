/*
 * Declares the contract of a navigation engine. It takes location and pushed data in, holds a set
 * of routes and a current route, and answers per-route queries keyed by a long route id, alongside
 * listener setters, mode flags and lifecycle calls. RouteMarkerUpdater uses it as the data source
 * for alternative-route bubbles. It takes the current route as the baseline and reads, for every
 * route descriptor, the ETA, distance, traffic-light count, jam count, road name, sections and
 * charge flag. RoutePlan and NavPlanDescriptor carry route ids as strings, which that caller
 * parses with Long.valueOf before using these long-keyed getters.
 */
package app.navplan;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawiinav.core.engine.car.EngineListener;
import com.didi.hawiinav.core.enlarge.EnlargeProvider;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.json.RouteDownloader;
import com.didi.navi.outer.json.RouteJsonObject;
import com.didi.navi.outer.json.RouteMetaResponse;

import app.navigation.CarPosListener;
import app.navigation.GpsPoint;
import app.navigation.NaviInfo;
import app.navigation.NaviListener;
import app.navigation.NavigationCallback;
import app.navigation.OverSpeedListener;
import app.navigation.TtsListener;

import navdata.RouteRecord;
import navevent.NavEventListener;
import navistate.NaviFlag;
import route.RoutePlan;
import routematch.MatchedRouteInfo;
import routematch.RouteMatchListener;
import routing.RouteData;
import traffic.TrafficStatus;
import trafficinfo.RemainTrafficInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface NavEngine {
    void navPushData(int direction, String datas);

    void inputLocationData(byte[] data, int dataLen, int type, int locationSource);

    void setClientId(String clientId);

    void setTtsListener(TtsListener listener);

    void setEngineListener(EngineListener listener);

    @Nullable
    RemainTrafficInfo getRemainTrafficInfo(int i);

    /**
     * The registered listener receives CarEngine.EngineState values through
     * EngineStateListener.onEngineState.
     */
    void setEngineStateListener(EngineStateListener listener);

    ArrayList<TrafficStatus> getTrafficStatusList();

    void locationEnd();

    void updateTrafficMode(int trafficMode, String routeId, int cycle);

    void setTrafficMode(int trafficMode);

    void resetRouteState();

    void sendActionToNG(int index);

    void setRouteJsonList(List<RouteJsonObject> lists);

    void closeCurrentMJO();

    String getRouteTag(long routeId);

    void setChargeMode(boolean charge);

    void startNavi();

    void stopNavi();

    void setDynamicRouteState(boolean state);

    void addCarPosListener(CarPosListener listener);

    void removeCarPosListener(CarPosListener listener);

    void resetNavigation();

    HashMap<Long, RouteRecord> getRouteRecords();

    boolean isNavigating();

    /**
     * RouteMarkerUpdater treats this as the main route and reads its id without a null check, so
     * it must return a route whenever bubbles are refreshed.
     */
    RoutePlan getCurrentRoute();

    RoutePlan getNextRoute();

    void SwitchToRoadType(int oldRoadType, int newRoadType);

    int fillRouteRequest(long routeId, int trafficMode, int[] requestRoute, int[] requestNumArray);

    void notifyEvent(int point, Object locationSource);

    void setTrafficEvents(long routeId, List<TrafficEventRoutePoint> list);

    void updateTrafficEvents(List<TrafficEventRoutePoint> list);

    void setAutoMode(boolean b);

    boolean playMannalVoice();

    String getVersion();

    void setNeedIncreasePlayPriority(boolean needIncrease);

    void setPassPointNavMode(int mode);

    int getRecentlyPassedIndex();

    void simTickCountIncrease();

    void setSessionKey(String sessionKey);

    void setNaviParam(String param);

    void arriveDestination();

    String getEngineParam();

    void setRouteMetaList(List<RouteMetaResponse.RouteMeta> routeMetaList);

    RouteData.NavigationConfig getNavigationConfig();

    void pauseGuidance();

    @Nullable
    EnlargeProvider.EnlargePicture getEnlargePicture(@NonNull String roadId, boolean needCityNavi);

    long getNaviSessionId();

    int getDistanceBetween(LatLng startPoint, LatLng endPoint);

    MatchedRouteInfo getMatchedRouteInfo();

    void onLocationChanged(GpsPoint gpsPoint, int sensorCount, String cmd);

    int checkLocationSource(int locationSource);

    int getGuideState();

    void setPreviewMode(boolean b);

    void setPreferredRouteId(long preferredRouteId);

    List<Long> getCandidateRouteIds();

    long getPreferredRouteId();

    int getShapeIndex(int gpsIndex, LatLng shapePoint);

    String getNGVoiceContent(int type);

    void setMp3PkgDirName(String mp3PkgDirName);

    void setMatchInfo(int routeIndex, double routeDist, LatLng routeValidGuide, int segmentIndex, double segmentDist, LatLng latLng, int[] matchType);

    List<LatLng> getRoutePoints();

    boolean isInitialized();

    RouteDownloader getRouteDownloader();

    void setKeDaXunFei(boolean useXunFei);

    RouteData.BoundingBox computeBoundingBox(LatLng startPoint, LatLng point2, LatLng point3, LatLng endPoint);

    void onDestroy();

    void setVoiceAssistantState(int token);

    RGGPSPoint_t getRouteGpsPoint(long routeId);

    /**
     * Appended after the descriptor label as the last comma-separated field of the alternative
     * route's bubble text.
     */
    String getRoadName(long routeId);

    String getDebugInfo();

    void setRouteFlags(long routeId, boolean isCharge, boolean pointType);

    int getRoutePosition(long routeId);

    void setNgState(int ngState);

    String getRouteDesc(long routeId);

    void setMatchTypes(int[] matchType);

    int getRouteIndex(RoutePlan routePlan);

    void setRouteMatchListener(RouteMatchListener routeMatchListener);

    void setNavEventListener(NavEventListener listener);

    void setElectriEyesPictureEnable(boolean enable);

    void setCrossingEnlargePictureEnable(boolean enable);

    void updateRoute(RoutePlan routePlan, int ngState);

    boolean isRouteAvailable(RoutePlan routePlan, boolean isCross, int ngState);

    void setRouteDownloader(RouteDownloader allDownloader);

    String getRouteName(long routeId);

    void setShowTraffic(boolean show);

    void setCurrentRoute(RoutePlan currentPlan);

    boolean setDayNight(boolean isNight);

    /**
     * Compared with the main route's count; the marker refresh only logs the absolute difference.
     */
    int getJamCount(long routeId);

    /**
     * Subtracted from the main route's count to give the bubble's diffTrafficLights, e.g. 7
     * against 5 gives 2.
     */
    int getTrafficLightCount(long routeId);

    /**
     * Subtracted from the main route's distance and cast to int to give the bubble's diffDistance.
     */
    long getDistance(long routeId);

    int getRouteFlag(long routeId, int code);

    String getSessionId();

    void setRouteTags(long routeid, List<RouteTagKey> tag);

    RouteRecord getRouteRecord(long routeId);

    String encodeRequest(byte[] reqBody, long type);

    void setNGVoicePlayMode(int mode);

    void setDebug(boolean b);

    void setDefaultRouteDownloader(RouteDownloader allDownloader);

    void setDidiOrder(NaviListener listener);

    void setOverSpeedListener(OverSpeedListener listener);

    int getLightCount(int code);

    void clearRouteCache();

    void setSimulating(boolean simulating);

    void setMatchPoints(LatLng curPosition, LatLng oriLatLng, int toMarkerIndex, double distance, int[] newRouteIndex);

    void setRouteJson(RouteJsonObject routeJsonObject, long routeId);

    void setDidiDriverPhoneNumber(String phone);

    long getCurrentRouteId();

    RoutePlan getLastRoute();

    long getElapsedTime();

    String getNaviContext();

    void setSimTickCountCallBack(boolean open);

    boolean isReady();

    float getTurnDistancePercent();

    List<Long> getAllRouteIds();

    /**
     * RouteMarkerUpdater passes this through toMinutes, which treats it as seconds, so 150 becomes
     * 2 minutes and anything from 0 to 59 becomes 1.
     */
    int getEta(long routeId);

    void setTrafficDialogState(long preRouteId, boolean isShowing);

    /**
     * When the current route's type is 2, refreshMultiRouteMarker uses bubble type 0. Any other
     * value selects type 1, for which no ETA bubble is sent.
     */
    int getRouteType(long routeId);

    RouteData.RouteConfig getTrafficLightInfo();

    RouteData.RouteInfo getRouteInfoById(long routeId);

    /**
     * When true, the bubble's chargeInfo is set to the composed label, otherwise it stays null.
     */
    boolean hasCharge(long routeId);

    NaviFlag getNaviFlag();

    /**
     * RouteMarkerUpdater uses this list only for its size in a log line, tolerating null.
     */
    List<RouteData.MarkerSection> getRouteSections(long routeId);

    RouteData.RouteConfig getRouteConfig();

    /**
     * A null list ends the marker refresh. Null entries, entries with an empty id and the current
     * route's entry are skipped.
     */
    List<NavPlanDescriptor> getRouteDescriptors();

    NavPlanDescriptor getRouteDescriptor(long routeId);

    void setPlanStrategy(int carOpType);

    void updateRouteDescriptor(NavPlanDescriptor navPlan, boolean carOpType);

    String getRouteSource(long eventId);

    Context getContext();

    long getNaviDestinationId();

    void setNavigationCallback(NavigationCallback callback);

    NaviInfo.Detail getNaviInfo(long routeId);

    List<RouteData.RouteTraffic> getRouteTraffic(long routeId);
}
