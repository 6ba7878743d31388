/*
 * Adds route operations to DiDiNavigationContract.fiftyfivekczgsbg_2. Full, simple and scene-based
 * planning all run between two NaviPoi points and report through a fiftyfiveqcwzvsmsp_2 callback.
 * The interface also covers cancelling by callback, requesting ETA updates, and queries for
 * matched-route info, remaining distance and time, and waypoints. It also accepts a traffic push
 * listener and the raw push bytes.
 */
package s8;

import app.navigation.TrafficPushListener;

import androidx.annotation.NonNull;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.didi.nav.sdk.common.navigation.fiftyfiveorsomya_2.fiftyfiveqcwzvsmsp_2;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.List;

import matchroute.MatchedRouteInfo;

public interface RouteService extends DiDiNavigationContract.fiftyfivekczgsbg_2 {

    void planRoute(@NonNull NaviPoi start, @NonNull NaviPoi end,
                   List<DriverRouteParamReq.fiftyfivenfrzxqect_2> waypoints,
                   fiftyfiveqcwzvsmsp_2 callback);

    /**
     * Takes no waypoint list at all, unlike the two other planning methods.
     */
    void planSimpleRoute(@NonNull NaviPoi start, @NonNull NaviPoi end, fiftyfiveqcwzvsmsp_2 callback);

    /**
     * 根据规划场景多路规划
     */
    void planRouteWithScene(@NonNull NaviPoi start, @NonNull NaviPoi end, List<DriverRouteParamReq.fiftyfivenfrzxqect_2> waypoints,
                            NavigationAdapter.SearchNavigationRouteScene scene,
                            fiftyfiveqcwzvsmsp_2 callback);

    void cancelPlanRoute(fiftyfiveqcwzvsmsp_2 callback);

    /**
     * 请求更新ETA
     */
    void requestEtaUpdate(long eta, long distance, String routeId, fiftyfiveqcwzvsmsp_2 callback);

    /**
     * 获取地图匹配点信息
     */
    MatchedRouteInfo getMatchedRouteInfo();

    /**
     * @return 剩余距离
     */
    int getRemainingDistance(int offset);

    /**
     * @return 剩余时间
     */
    int getRemainingTime(int offset);

    /**
     * 获取路线点
     */
    List<LatLng> getWayPoints();

    /**
     * The listener and the raw push data are set through separate calls, and this interface
     * imposes no order between them.
     */
    void setTrafficForPushListener(TrafficPushListener listener);

    void setTrafficDataForPush(byte[] trafficpushdata);
}
