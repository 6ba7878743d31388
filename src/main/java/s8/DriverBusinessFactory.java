/*
 * Builds the presenter for a navigation business protocol by testing the protocol's runtime type
 * in a fixed order and pairing a model built on the shared navCallback. The order id and stage are
 * set through setOrderId and setOrderStage and read only when createPresenter runs, so they must
 * be set first to reach the new presenter. Each call logs those values and tracks an event, and
 * some branches also set the tracker's page type. A protocol type with no branch, and some
 * sub-values, produce null.
 */
package s8;

import android.content.Context;

import com.didi.nav.sdk.driver.staticorder.cruise.fiftyfivehewrw_2;
import com.didi.nav.sdk.driver.staticorder.cruise.fiftyfivekczgsbg_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfiveaznpwg_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfivedprqh_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfivefyssv_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfivegytdsjkb_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfivehiasn_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfivejdfsbfbf_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfivejymloncix_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfivelwnisz_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfiveoqofi_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfiveoxgnb_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfiveuxugf_2;
import com.didichuxing.map.maprouter.sdk.base.fiftyfivewxrzhq_2;

import mvp.Presenter;
import app.navi.DriverLog;
import tracker.DriverTracker;
import playorder.PlayOrderModel;
import playorder.PlayOrderPresenter;
import prospect.ProspectModel;
import prospect.ProspectPresenter;
import sfctravel.SfcTravelModel;
import sfctravel.SfcTravelPresenter;
import serving.ServingModel;
import serving.ServingPresenter;
import audio.AudioModel;
import audio.AudioPresenter;
import permission.PermissionModel;
import permission.PermissionPresenter;
import selfnavi.SelfNaviModel;
import selfnavi.SelfNaviPresenter;
import arrival.ArrivalModel;
import arrival.ArrivalPresenter;
import nopermission.NoPermissionModel;
import nopermission.NoPermissionPresenter;
import entrance.EntranceModel;
import entrance.EntrancePresenter;
import waiting.WaitModel;
import waiting.WaitPresenter;

/**
 * 担任 presneter 工厂，将 model 等注入到 presenter 中
 */
public class DriverBusinessFactory implements business.BusinessFactory {

    public static final String TAG = "DriverBusinessFactory ";
    /**
     * Starts as an empty string rather than null, so until setOrderId runs, the log line and every
     * presenter receive "".
     */
    public String orderId = "";
    /**
     * Defaults to 0 until setOrderStage is called.
     */
    public int orderStage;
    /**
     * Shared by every model built here. The play-order and prospect branches also read three map
     * margins from it, and the SFC branch reads a best-view value from it.
     */
    public com.didi.nav.sdk.fiftyfivekczgsbg_2.fiftyfivekczgsbg_3 navCallback;


    public DriverBusinessFactory(com.didi.nav.sdk.fiftyfivekczgsbg_2.fiftyfivekczgsbg_3 navCallback) {
        this.navCallback = navCallback;
    }

    @Override
    public Presenter createPresenter(Context context, fiftyfiveuxugf_2 bizProtocol) {

        DriverLog.info(TAG, "makePresenter orderId:" + orderId + ", orderStage:" + orderStage);
        // Event "5" is tracked on every call, including calls that end up returning null.
        DriverTracker.getInstance().trackEvent("5");

        if (bizProtocol instanceof fiftyfivewxrzhq_2) {
            // The bottom, left and right margins are read from navCallback once here and passed in
            // as arguments.
            return new PlayOrderPresenter(new PlayOrderModel(navCallback), orderId, orderStage,
                    navCallback.getPlayOrderMapBottomMargin(),navCallback.getPlayOrderMapLeftMargin(),navCallback.getPlayOrderMapRightMargin());
        } else if (bizProtocol instanceof fiftyfivedprqh_2) {
            return new ProspectPresenter(new ProspectModel(navCallback), orderId, orderStage,
                    navCallback.getPlayOrderMapBottomMargin(),navCallback.getPlayOrderMapLeftMargin(),navCallback.getPlayOrderMapRightMargin());
        } else if (bizProtocol instanceof fiftyfivejdfsbfbf_2) {
            return new SfcTravelPresenter(new SfcTravelModel(navCallback), orderId, orderStage,
                    navCallback.getSfcTravelDetailBestView());
        } else if (bizProtocol instanceof fiftyfivejymloncix_2) {
            // Serving and audio set page type 1 and permission sets 2. The other branches leave
            // the tracker's page type unchanged.
            DriverTracker.getInstance().setPageType(1);
            return new ServingPresenter(new ServingModel(navCallback), orderId, orderStage);
        } else if (bizProtocol instanceof fiftyfivelwnisz_2) {
            DriverTracker.getInstance().setPageType(1);
            return new AudioPresenter(new AudioModel(navCallback), orderId, orderStage);
        } else if (bizProtocol instanceof fiftyfivegytdsjkb_2) {
            DriverTracker.getInstance().setPageType(2);
            return new PermissionPresenter(new PermissionModel(navCallback), orderId, orderStage);
        } else if (bizProtocol instanceof fiftyfiveoxgnb_2) {
            // This assignment compiles only because fiftyfiveoxgnb_2 is assignable to
            // fiftyfivehiasn_2. fiftyfivedprqh may then be called twice, so it must return the
            // same value both times.
            fiftyfivehiasn_2 arrival = (fiftyfiveoxgnb_2) bizProtocol;
            // A value of 1 gives self navigation, 0 gives ArrivalModel mode 0, and any other
            // value, such as 2 or -1, gives mode 1.
            if (arrival.fiftyfivedprqh() == 1) {
                return new SelfNaviPresenter(new SelfNaviModel(navCallback), orderId, orderStage);
            } else if (arrival.fiftyfivedprqh() == 0) {
                return new ArrivalPresenter(new ArrivalModel(navCallback, 0), orderId, orderStage);
            } else {
                return new ArrivalPresenter(new ArrivalModel(navCallback, 1), orderId, orderStage);
            }
        } else if (bizProtocol instanceof fiftyfiveoqofi_2) {
            // This is the only presenter built without orderStage.
            return new NoPermissionPresenter(new NoPermissionModel(navCallback), orderId);
        } else if (bizProtocol instanceof fiftyfivefyssv_2) {
            fiftyfivehiasn_2 entrance = (fiftyfivefyssv_2) bizProtocol;
            // A value of 1 gives EntrancePresenter, 0 gives WaitModel mode 0 and 2 gives mode 1.
            // Any other value, such as 3, leaves the chain and reaches the final null return.
            if (entrance.fiftyfivedprqh() == 1) {
                return new EntrancePresenter(new EntranceModel(navCallback), orderId, orderStage);
            } else if (entrance.fiftyfivedprqh() == 0) {
                return new WaitPresenter(new WaitModel(navCallback, 0), orderId, orderStage);
            } else if (entrance.fiftyfivedprqh() == 2) {
                return new WaitPresenter(new WaitModel(navCallback, 1), orderId, orderStage);
            }

        } else if (bizProtocol instanceof fiftyfiveaznpwg_2) {
            // Built like the others, with the order id and stage, on a fiftyfivehewrw_2 model that
            // wraps navCallback.
            return new fiftyfivekczgsbg_2(new fiftyfivehewrw_2(navCallback), orderId, orderStage);
        }

        // Reached for protocol types with no branch, for a null bizProtocol (instanceof is false
        // for null) and for unmatched entrance values, so callers must handle null.
        return null;
    }

    /**
     * No validation is done. The value only matters for presenters created after this call.
     */
    public void setOrderStage(int orderStage) {
        this.orderStage = orderStage;
    }

    /**
     * Accepts null, which the next createPresenter logs as "null" and passes on to the presenter.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
