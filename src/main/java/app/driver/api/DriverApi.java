/*
 * Provides a static call that forwards to SelfNaviActivity.L1 with no arguments, a two-method
 * callback that receives either an RpcPoiBaseInfo or an error message string, and a tag constant.
 */
package app.driver.api;

import com.didi.nav.driving.sdk.navi.SelfNaviActivity;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public class DriverApi {

    public interface Callback2 {
        void onPoiInfo(RpcPoiBaseInfo poiBaseInfo);

        void onError(String errMsg);
    }

    public static void finishSelfNavi() {
        SelfNaviActivity.L1();
    }

    public static final String API_TAG = "DidiDriverApi";

}
