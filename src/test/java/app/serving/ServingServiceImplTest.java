/*
 * Checks ServingServiceImpl against a mock server and the real HomeActivity. An order counts for
 * the arrival apply only once it is updated to the pickup status. Started orders fill the order
 * cache and the home banner count, and they appear in the recover report written on the next app
 * start. Cancelling removes an order from all three.
 */
package app.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.didi.sdk.business.api.Passport;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.R;
import com.peltelin.driver.home.HomeActivity;
import com.peltelin.driver.home.HomeDataTest;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil;
import com.peltelin.driver.util.IntentParamKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ServingServiceImplTest {

    /**
     * Toggle for the recover report, read from this system property.
     */
    private static final String TOGGLE = "apollo.hh_driver_recover_report";

    private final MockWebServer server = new MockWebServer();

    /**
     * The order cache and ServingManager are singletons, so orders and properties are cleared to
     * keep tests from affecting each other.
     */
    @After
    public void tearDown() throws Exception {
        ServingManager.getInstance().getServingApi().cancelServing("151");
        ServingManager.getInstance().getServingApi().cancelServing("152");
        ServingManager.getInstance().getServingApi().cancelServing("153");
        System.clearProperty(TOGGLE);
        System.clearProperty("request.base_url");
        server.shutdown();
    }

    @Test
    public void anOrderUpdatedToPickupAppliesForArrivalAServingOneDoesNot() throws Exception {
        HomeDataTest.serve(server, new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets a success body, so only whether a request is sent matters.
                return new MockResponse().setBody("{\"errno\":0}");
            }
        });
        // Points requests at the mock server; tearDown clears it again.
        System.setProperty("request.base_url", server.url("/gulfstream/").toString());
        Robolectric.buildActivity(HomeActivity.class).setup();
        ServingApi api = ServingManager.getInstance().getServingApi();
        Bundle params = new Bundle();
        // Forcing the serving path lets the order start without any server check.
        params.putBoolean(ServingApi.FORCE_GO_SERVING_KEY, true);
        api.startServingWithParams("153", false, params, null);
        order.Order order = ServingManager.getInstance().getServingInfo().getOrderById("153");

        ArrivedInterceptUtil.applyArrivedAppoint();
        // While the order is still serving, the apply sends nothing within 300 ms.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));

        order.mStatus = NOrderInfo.STATUS_TO_PICKUP;
        // updateOrder passes the new status into the order cache, which the apply then reads.
        api.updateOrder(order);
        assertEquals(NOrderInfo.STATUS_TO_PICKUP, OrderCache.getInstance().getCurrentOrder().mStatus);
        ArrivedInterceptUtil.applyArrivedAppoint();
        RecordedRequest apply = server.takeRequest(5, TimeUnit.SECONDS);
        // After the update the apply sends a request that names the order as oid=153.
        assertTrue(apply.getBody().readUtf8().contains("oid=153"));
    }

    @Test
    public void servedOrdersAreTheOrderCacheTheBannerAndTheRecoverReport() {
        // With the toggle on, the app writes a recover report at start.
        System.setProperty(TOGGLE, "true");
        // A stored token makes the user count as logged in when HomeActivity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(Passport.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(Passport.KEY_TOKEN, "t").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView banner = home.findViewById(R.id.home_banner);
        ServingApi api = ServingManager.getInstance().getServingApi();
        Bundle params = new Bundle();
        params.putString(IntentParamKeys.PARAMS_TRAVEL_ID, "t15");
        params.putBoolean(ServingApi.FORCE_GO_SERVING_KEY, true);

        api.startServingWithParams("151", false, params, null);
        api.startServingWithParams("152", false, params, null);
        // The banner and cache updates are posted to the main looper, so it runs them before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The order started last becomes current and keeps the travel id from the params.
        assertEquals("152", OrderCache.getInstance().getCurrentOrder().mOrderId);
        assertEquals("t15", OrderCache.getInstance().getCurrentOrder().getTravelId());
        assertEquals(Arrays.asList("151", "152"), servingIds());
        // The banner uses the plural text for the number of serving orders, here 2.
        assertEquals(home.getResources().getQuantityString(R.plurals.home_banner_pending_order, 2, 2), banner.getText().toString());
        assertEquals("151,152", reportAtStart());

        api.cancelServing("152");
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the current order leaves no current order; 151 is not promoted.
        assertNull(OrderCache.getInstance().getCurrentOrder());
        assertEquals(Arrays.asList("151"), servingIds());
        assertEquals(home.getResources().getQuantityString(R.plurals.home_banner_pending_order, 1, 1), banner.getText().toString());
        assertEquals("151", reportAtStart());
    }

    /**
     * Lists the serving orders' ids in cache order.
     */
    private static List<String> servingIds() {
        List<String> ids = new ArrayList<>();
        for (NOrderInfo order : OrderCache.getInstance().getServingOrders()) {
            ids.add(order.mOrderId);
        }
        return ids;
    }

    /**
     * Starts the app again and gives the order ids of its recover report.
     */
    private static Object reportAtStart() {
        // Only events recorded after this index count, so events from earlier starts are ignored.
        int from = Omega.EVENTS.size();
        RuntimeEnvironment.getApplication().onCreate();
        for (Event event : Omega.EVENTS.subList(from, Omega.EVENTS.size())) {
            // The first terminate event of this start carries the report, with its oid attribute
            // such as "151,152".
            if (event.getEventId().equals("hh_driver_terminate_app_bt")) {
                return event.getAttrs().get("oid");
            }
        }
        // Null means this start wrote no recover report.
        return null;
    }
}
