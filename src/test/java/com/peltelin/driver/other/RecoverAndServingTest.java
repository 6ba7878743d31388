/*
 * Robolectric tests of the recovery reporting, the price-click tracking and the drunk-report
 * helper, using the shared order cache, a system property named after the recover-report toggle,
 * and the recorded events list whose last entry each tracking check reads. tearDown clears the
 * property and removes the two order ids the tests cache, because the cache is shared across
 * tests.
 */
package com.peltelin.driver.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.business.api.Passport;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper;
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateUtil;
import com.peltelin.driver.other.recoverreport.RecoverReportManager;
import com.peltelin.driver.other.recoverreport.ServingRecoverStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class RecoverAndServingTest {

    /**
     * Tests set this property to a JSON config or to true before calling the code under test.
     */
    private static final String TOGGLE = "apollo.hh_driver_recover_report";

    @After
    public void tearDown() {
        System.clearProperty(TOGGLE);
        OrderCache.getInstance().removeOrder("1234");
        OrderCache.getInstance().removeOrder("23");
    }

    /**
     * Caches a new order with the given ids and returns it; tearDown removes ids 1234 and 23
     * afterwards.
     */
    private static NOrderInfo order(String oid, String travelId) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = oid;
        order.mTravelId = travelId;
        OrderCache.getInstance().putOrder(order);
        return order;
    }

    @Test
    public void appStartReportsTheCachedOrdersOfTheKilledProcess() {
        // The interval config and a stored login token come before the report call, and the
        // recorded event carries the stored order ids and kill timestamp as set.
        System.setProperty(TOGGLE, "{\"interval\": 20}");
        RuntimeEnvironment.getApplication().getSharedPreferences(Passport.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(Passport.KEY_TOKEN, "t").commit();
        ServingRecoverStore.INSTANCE.setOids("7,8");
        ServingRecoverStore.INSTANCE.setLastKillTimestamp(100L);
        RecoverReportManager.reportTerminateApp();
        // Reads the newest recorded event, so the report must be the last thing tracked.
        Event event = Omega.EVENTS.get(Omega.EVENTS.size() - 1);
        assertEquals("hh_driver_terminate_app_bt", event.getEventId());
        assertEquals("7,8", event.getAttrs().get("oid"));
        assertEquals(100L, event.getAttrs().get("lastkill_timestamp"));
    }

    @Test
    public void intoChargeAddsAnOrderWhoseIdIsPartOfACachedOne() {
        System.setProperty(TOGGLE, "true");
        order("1234", "t1");
        RecoverReportManager.updateCacheByIntoCharge();
        assertEquals("1234", ServingRecoverStore.INSTANCE.getOids());
        // Although 23 appears inside 1234, the update still appends it, giving 1234,23, and stores
        // the travel id t1 both orders share.
        order("23", "t1");
        RecoverReportManager.updateCacheByIntoCharge();
        assertEquals("1234,23", ServingRecoverStore.INSTANCE.getOids());
        assertEquals("t1", ServingRecoverStore.INSTANCE.getTravelId());
    }

    @Test
    public void priceClickIsTrackedWithTheCurrentOrderIdAndState() {
        order("1234", null);
        // The event takes its order id from the cached order 1234 and its state from the value
        // passed in.
        EvaluateUtil.setOptionState(1);
        Event event = Omega.EVENTS.get(Omega.EVENTS.size() - 1);
        assertEquals("hh_tripfinish_price_ck", event.getEventId());
        assertEquals("1234", event.getAttrs().get("order_id"));
        assertEquals(1, event.getAttrs().get("state"));
        // an unexpected state is tracked as 0
        EvaluateUtil.setOptionState(2);
        assertEquals(0, Omega.EVENTS.get(Omega.EVENTS.size() - 1).getAttrs().get("state"));
    }

    @Test
    public void drunkReportWithAnEmptyArgumentFailsAtOnce() {
        // A one-element array lets the anonymous callback set a flag the test can read.
        boolean[] failed = {false};
        // The empty second argument makes the helper call onReportFailure before returning, so the
        // flag is checked at once without waiting.
        DrunkReportHelper.Companion.report("1", "", "2", new DrunkReportHelper.ReportCallback() {
            public void onReportSuccess(DrunkReportResult.Data data) { }
            public void onReportFailure() { failed[0] = true; }
        });
        assertTrue(failed[0]);
    }
}
