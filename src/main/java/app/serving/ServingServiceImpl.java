/*
 * Keeps the driver's orders in insertion order, plus one current order id and a small state
 * machine: idle, waiting, loading, ready. One object answers every serving interface.
 * startServingFull records the order, makes it current in the loading state and launches
 * ServingActivity; ServingFragment then calls onPageShown, which moves to ready and binds the
 * page. Each status change goes through hold, which mirrors it into OrderCache and refreshes the
 * home banner. cancelServing, clearSession and resetState bring the state back to idle when the
 * current order ends.
 */
package app.serving;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.OrderApi;
import com.didi.sdk.business.api.Passport;
import com.didi.sdk.business.api.serving.CancelProcessor;
import com.peltelin.driver.home.banner.HomeBanner;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.other.recoverreport.RecoverReportManager;
import com.peltelin.driver.util.IntentParamKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import order.Order;

/**
 * 服务中订单：记下订单和会话参数，打开服务页（ServingActivity 里的 ServingFragment），管理服务状态。
 * Found by ServingManager through META-INF/services.
 */
public class ServingServiceImpl implements ServingService, ServingApi, ServingStore, StatusController,
        ServingMessenger, ServingObserver, OrderApi.Callback, CancelProcessor {

    public static final String STATUS_SERVING = "serving";
    public static final String STATUS_FINISHED = "finished";
    public static final String PAGE_NAME = "order_serving";

    /**
     * setOrderId moves idle to waiting and startServingFull sets loading. onPageShown sets ready,
     * restoreState sets ready or waiting, and resetState returns to idle.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_WAITING = 1;
    static final int STATE_LOADING = 2;
    static final int STATE_READY = 3;

    /**
     * Kept in insertion order, so getPendingOrder returns the earliest-added unfinished order
     * other than the current one.
     */
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * One map backs setParam and putValue and the getExtra, getSetting and hasValue reads, so a
     * key put once answers both getExtra and getSetting.
     */
    private final Map<String, String> values = new HashMap<>();
    /**
     * The current order id, null after resetState. It can name an order missing from orders, e.g.
     * after setOrderId alone, in which case getCurrentOrder returns null.
     */
    private volatile String orderId;
    private volatile int state = STATE_IDLE;
    /**
     * Toggled by setEnabled; while it is false, sendMessage does nothing.
     */
    private boolean messengerEnabled = true;
    /**
     * The last dialog opened by showDialog, kept so that dismissDialog can close it.
     */
    private Dialog dialog;
    /**
     * The page registered by onPageShown; refresh does nothing while this is null.
     */
    private ServingFragment page;

    // ServingService

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
        // Only an idle service moves to waiting. In any other state just the id changes, and an
        // empty id leaves the state idle.
        if (state == STATE_IDLE && !TextUtils.isEmpty(orderId)) {
            state = STATE_WAITING;
        }
    }

    /**
     * Every getter returns this object, so all views share the same orders, params and state.
     */
    @NonNull @Override public ServingStore getServingInfo() { return this; }
    @NonNull @Override public CancelProcessor getCancelProcessor() { return this; }
    @NonNull @Override public ServingApi getServingApi() { return this; }
    @NonNull @Override public ServingObserver getObserver() { return this; }
    @NonNull @Override public OrderApi.Callback getOrderCallback() { return this; }
    @NonNull @Override public ServingMessenger getMessenger() { return this; }
    @NonNull @Override public StatusController getStatusController() { return this; }

    @Override
    public void showDialog(Activity activity, String from) {
        // There is no dialog without a current order. The positive button reads orderId when
        // tapped and passes from as the page reason.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle("服务中订单")
                .setMessage(orderId)
                .setPositiveButton("去服务", (d, w) -> activity.startActivity(pageIntent(activity, orderId, from)))
                .setNegativeButton("稍后", null)
                .show();
    }

    @Override public boolean isReady() { return state == STATE_READY; }

    @Override
    public void resetState() {
        orderId = null;
        state = STATE_IDLE;
    }

    @Override
    public boolean isServingActivity(Activity a) {
        return a instanceof ServingActivity;
    }

    @Override
    public void showFragment(FragmentActivity activity, String reason) {
        Bundle args = new Bundle();
        args.putString(ServingActivity.EXTRA_ORDER_ID, orderId);
        args.putString(ServingActivity.EXTRA_REASON, reason);
        ServingFragment fragment = new ServingFragment();
        fragment.setArguments(args);
        // commitNow puts the fragment in place synchronously, under the tag order_serving,
        // replacing whatever fills the activity's content view.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, PAGE_NAME).commitNow();
    }

    @Override public boolean isWaiting() { return state == STATE_WAITING; }
    @Override public boolean isLoading() { return state == STATE_LOADING; }
    /**
     * Loading counts as serving, so startServingFull refuses a second order from the moment the
     * first is launched, before its page shows.
     */
    @Override public boolean isServing() { return state == STATE_LOADING || state == STATE_READY; }

    @Override
    public void refresh() {
        if (page != null) {
            // The status comes from orders and is null for an id not stored there.
            page.bind(orderId, getOrderStatus(orderId));
        }
    }

    void onPageShown(ServingFragment fragment) {
        page = fragment;
        // The state becomes ready only when there is a current id; with none, the page binds null
        // values and the state stays as it was.
        if (!TextUtils.isEmpty(orderId)) {
            state = STATE_READY;
        }
        refresh();
    }

    void onPageGone(ServingFragment fragment) {
        // Compared by identity, so that an older fragment torn down after a newer one registered
        // does not clear the newer page.
        if (page == fragment) {
            page = null;
        }
    }

    // ServingApi

    @Override
    public void startServing(@NonNull String orderId, boolean isPoiFast, @Nullable ServingCallback callback) {
        // All three start variants delegate to startServingFull, passing null for the parts they
        // lack.
        startServingFull(orderId, null, isPoiFast, null, callback);
    }

    @Override
    public void setParam(@NonNull String key, @Nullable String value) {
        putValue(key, value);
    }

    @Override
    public void cancelServing(@NonNull String orderId) {
        // Marks a stored order finished and hands it to hold, which drops it from OrderCache; the
        // order itself stays in orders.
        Order order = orders.get(orderId);
        if (order != null) {
            order.status = STATUS_FINISHED;
            hold(order);
        }
        // Only cancelling the current order resets the state and finishes the hosting activity, if
        // the page is still attached to one.
        if (orderId.equals(this.orderId)) {
            resetState();
            if (page != null && page.getActivity() != null) {
                page.getActivity().finish();
            }
        }
    }

    @Override
    public void clearSession(String orderId) {
        // Unlike cancelServing, this removes the order from orders entirely and leaves any open
        // page in place.
        removeOrder(orderId);
        if (orderId != null && orderId.equals(this.orderId)) {
            resetState();
        }
    }

    @Override
    public void dismissDialog(String what) {
        // Clearing the field makes a repeated call do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void startServingWithParams(@NonNull String orderId, boolean isPoiFast, @Nullable Bundle bundle, @Nullable ServingCallback callback) {
        startServingFull(orderId, null, isPoiFast, bundle, callback);
    }

    @Override
    public void startServingWithType(@NonNull String orderId, @Nullable String type, boolean isPoiFast, @Nullable ServingCallback callback) {
        startServingFull(orderId, type, isPoiFast, null, callback);
    }

    /**
     * Opens the serving page for the order. Another order already served is refused unless the
     * params carry FORCE_GO_SERVING_KEY.
     */
    @Override
    public void startServingFull(@NonNull String orderId, @Nullable String type, boolean isPoiFast, @Nullable Bundle params, @Nullable ServingCallback callback) {
        // A new Order is built even when the request is refused, so the failure callback always
        // receives an order object.
        Order order = orders.get(orderId);
        if (order == null) {
            order = new Order(orderId, STATUS_SERVING);
        }
        boolean force = params != null && params.getBoolean(FORCE_GO_SERVING_KEY);
        // The request is refused when the id is empty, or when another order is loading or ready
        // and params lack FORCE_GO_SERVING_KEY. For example, while A is served a start for B
        // fails, but a start for A succeeds and relaunches the page.
        if (TextUtils.isEmpty(orderId) || (isServing() && !orderId.equals(this.orderId) && !force)) {
            if (callback != null) {
                callback.onFailure(order);
            }
            return;
        }
        // The status is set back to serving even for a finished order, so restarting a cancelled
        // order revives it.
        order.status = STATUS_SERVING;
        if (params != null) {
            // Keeps the existing travel id when params carry none.
            order.mTravelId = params.getString(IntentParamKeys.PARAMS_TRAVEL_ID, order.mTravelId);
        }
        orders.put(orderId, order);
        this.orderId = orderId;
        // The state becomes loading before the activity starts; ServingFragment.onResume later
        // moves it to ready.
        state = STATE_LOADING;
        hold(order);
        RecoverReportManager.updateCacheByIntoCharge();
        Context context = com.didi.sdk.business.api.BusinessApi.getInstance().getAppContext();
        // A launch from the application context needs NEW_TASK. type becomes the reason extra that
        // ServingActivity hands to showFragment.
        Intent intent = pageIntent(context, orderId, type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (params != null) {
            // These are added after the order extras, so params can overwrite order_id or reason.
            intent.putExtras(params);
        }
        context.startActivity(intent);
        if (callback != null) {
            // Success means only that the launch was requested, not that the page is showing.
            callback.onSuccess();
        }
    }

    @Override
    public void restoreState(Order order, @Nullable Bundle params) {
        orders.put(order.orderId, order);
        orderId = order.orderId;
        // Unlike startServingFull, a serving order goes straight to ready and any other status to
        // waiting; no page is launched.
        state = STATUS_SERVING.equals(order.status) ? STATE_READY : STATE_WAITING;
        hold(order);
    }

    @Override
    public void updateOrder(Order order) {
        orders.put(order.orderId, order);
        hold(order);
        // Only an update to the current order repaints the page.
        if (order.orderId.equals(orderId)) {
            refresh();
        }
    }

    /**
     * OrderCache, which the order-serving code and the home banner read, holds the orders of this
     * store until each is finished, the order served here staying its current one; an order that
     * carries no status is held as serving. A finished order also leaves the recover report's cache.
     */
    private void hold(Order order) {
        OrderCache cache = OrderCache.getInstance();
        if (STATUS_FINISHED.equals(order.status)) {
            cache.removeOrder(order.orderId);
            RecoverReportManager.updateCacheByFinish(order.orderId);
        } else {
            // A zero mStatus is replaced before caching, so a freshly built Order is stored with
            // NOrderInfo.STATUS_SERVING.
            if (order.mStatus == 0) {
                order.mStatus = NOrderInfo.STATUS_SERVING;
            }
            cache.putOrder(order);
            Order current = getCurrentOrder();
            if (current != null && current != order && cache.getOrderByOid(current.orderId) == current) {
                cache.putOrder(current);
            }
        }
        // The banner refreshes after every hold, whether the order was finished or not.
        HomeBanner.refreshPendingOrder();
    }

    /**
     * reason is whatever the caller passes: from for showDialog, type for startServingFull.
     */
    private static Intent pageIntent(Context context, String orderId, String reason) {
        return new Intent(context, ServingActivity.class)
                .putExtra(ServingActivity.EXTRA_ORDER_ID, orderId)
                .putExtra(ServingActivity.EXTRA_REASON, reason);
    }

    // ServingStore

    @Override public String getToken() { return Passport.getInstance().getToken(); }
    @Override public String getCityId() { return LocationService.getInstance().getCityId(); }
    @Override public String getExtra(String name) { return values.get(name); }
    @Override public void putValue(String key, String value) { values.put(key, value); }
    @Override public String getSetting(String key) { return values.get(key); }

    @Override
    public String getOrderStatus(String orderId) {
        Order order = orders.get(orderId);
        return order != null ? order.status : null;
    }

    @Override public boolean hasValue(String key) { return values.containsKey(key); }

    @Override
    public Order getPendingOrder() {
        for (Order order : orders.values()) {
            // Any status other than finished counts, including a null status.
            if (!STATUS_FINISHED.equals(order.status) && !order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /**
     * The trip id is the current order id, not an order's travel id.
     */
    @Override public String getTripId() { return orderId; }

    @Override
    public List<? extends Order> getOrdersByStatus(String status) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            // TextUtils.equals treats two nulls as equal, so asking for a null status lists orders
            // that have none.
            if (TextUtils.equals(order.status, status)) {
                list.add(order);
            }
        }
        return list;
    }

    @Override public String getUserId() { return Passport.getInstance().getUid(); }
    @Override public Order getOrderById(String orderId) { return orders.get(orderId); }
    @Override
    public void removeOrder(String orderId) {
        // OrderCache and the banner are touched only when the order was stored here.
        if (orders.remove(orderId) != null) {
            OrderCache.getInstance().removeOrder(orderId);
            HomeBanner.refreshPendingOrder();
        }
    }
    @Override public Order getDriverOrder() { return getCurrentOrder(); }
    /**
     * Null when no id is set or when the id has no stored order.
     */
    @Override public Order getCurrentOrder() { return orderId != null ? orders.get(orderId) : null; }

    // StatusController: finishes the order being served

    @Override
    public void start(@Nullable StatusCallback callback) {
        Order order = getCurrentOrder();
        // Needs both a stored current order and a loading or ready state. For example, after
        // setOrderId alone the state is waiting, so onError is reported.
        if (order == null || !isServing()) {
            if (callback != null) {
                callback.onError("no serving order");
            }
            return;
        }
        // Finishing goes through cancelServing, so the order is marked finished, the state resets
        // and the page's activity closes.
        cancelServing(order.orderId);
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override public void reset() { resetState(); }
    @Override public boolean isEnabled() { return isServing(); }

    // ServingMessenger: opens the SMS app with the message to the passenger

    @Override
    public void sendMessage(Context context, int scene, String phone, String msg) {
        if (!messengerEnabled || TextUtils.isEmpty(phone)) {
            return;
        }
        // The smsto URI addresses the phone and sms_body fills in the message text; scene and msg
        // are repeated under the messenger's own keys.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone))
                .putExtra("sms_body", msg)
                .putExtra(PARAMS_SCENE, scene)
                .putExtra(PARAMS_MSG, msg);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override public void setEnabled(boolean enabled) { messengerEnabled = enabled; }

    // OrderApi.Callback

    @Nullable
    @Override
    public String getPageName(Fragment fragment) {
        // Gives the serving fragment the page name order_serving for the order API; any other
        // fragment gets null.
        return fragment instanceof ServingFragment ? PAGE_NAME : null;
    }

    // CancelProcessor

    @Override
    public void cancel(String orderId) {
        // A cancel request is handled exactly like cancelServing.
        cancelServing(orderId);
    }
}
