/*
 * Robolectric tests of two serving flows that talk to a mock server: the arrived request whose
 * answer can carry an intercept dialog, and the safety-call push that either reports a call status
 * or dials. serve() starts the server with one fixed body for every request and points the request
 * layer at it; tearDown stops it, clears the base URL, drops order 5 from the shared order cache
 * and resets the shared calling flag, because both singletons outlive the test.
 */
package com.peltelin.driver.order_serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner;
import com.peltelin.driver.home.HomeActivity;
import com.peltelin.driver.home.HomeDataTest;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ServingCallsTest {

    /**
     * One server per test instance, started inside serve(), which each test calls first.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("request.base_url");
        OrderCache.getInstance().removeOrder("5");
        call.SecurityCallManager.getInstance().setCalling(false);
    }

    private void serve(String body) throws Exception {
        // Every request gets the same body, so requests can be told apart only by what the test
        // takes from the server's record.
        HomeDataTest.serve(server, new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(body);
            }
        });
        System.setProperty("request.base_url", server.url("/gulfstream/").toString());
    }

    /**
     * Drains the main looper and polls up to 500 rounds of 10 ms for the newest dialog that is an
     * AlertDialog and not the one passed in; returns null on timeout, so callers assert non-null.
     */
    private static Dialog awaitDialog(Dialog after) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowAlertDialog.getLatestDialog();
            if (dialog != after && dialog instanceof AlertDialog) return dialog;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void arrivedWithAnInterceptShowsItsDialogUntilTheDriverLeavesIt() throws Exception {
        serve("{\"errno\":0,\"intercept\":{\"interceptCode\":3,\"title\":\"Wait\",\"content\":\"Too far\","
                + "\"button\":[{\"text\":\"Check again\",\"type\":19},{\"text\":\"OK\",\"type\":1}]}}");
        // The arrived call runs with a set-up home activity in place.
        Robolectric.buildActivity(HomeActivity.class).setup();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "5";
        // The cached order waits for pickup with id 5, which the request body carries as oid=5.
        order.mStatus = NOrderInfo.STATUS_TO_PICKUP;
        OrderCache.getInstance().putOrder(order);
        ArrivedInterceptUtil.applyArrivedAppoint();
        AlertDialog dialog = (AlertDialog) awaitDialog(null);
        assertNotNull(dialog);
        assertEquals("Wait", shadowOf(dialog).getTitle().toString());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("oid=5"));
        // type 19 checks the order again and shows the intercept once more; the loading is gone
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the positive button leads to a new dialog built from the same intercept, so the
        // latest dialog is no longer the first one.
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotSame(dialog, again);
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button hides the second dialog and opens no other, so the latest dialog is
        // still it, now not showing.
        assertSame(again, ShadowAlertDialog.getLatestDialog());
        assertFalse(again.isShowing());
    }

    @Test
    public void safetyCallPushReportsNoPermissionElseDials() throws Exception {
        serve("{\"errno\":0}");
        Application app = RuntimeEnvironment.getApplication();
        HhDmcDiPushListenerInner dispatcher = new HhDmcDiPushListenerInner();
        // CALL_PHONE is not yet granted, so this push leads to a status report rather than a call.
        JSONObject push = new JSONObject("{\"type\":990005,\"data\":{\"phoneId\":\"10086\",\"phoneType\":2,\"oid\":\"5\"}}");
        RecordedRequest report = null;
        // the dispatcher loads its listeners in the background
        for (int i = 0; i < 100 && report == null; i++) {
            dispatcher.handlePushData(push);
            report = server.takeRequest(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(report);
        assertEquals("/gulfstream/dUploadCallStatus", report.getRequestUrl().encodedPath());
        // The report carries status 2 and the push's phone id as query parameters.
        assertEquals("2", report.getRequestUrl().queryParameter("status"));
        assertEquals("10086", report.getRequestUrl().queryParameter("phone_id"));

        // Once the permission is granted, a push of the safety-call type dials instead of
        // reporting.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // a push of another type is not the safety call's
        dispatcher.handlePushData(push.put("type", 990001));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // JSONObject.put returns the same object, so these calls change the push's type in place
        // and the later bare push is again of the safety-call type.
        dispatcher.handlePushData(push.put("type", 990005));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // The calling flag set by the dial is what makes the next push dial nothing.
        assertTrue(call.SecurityCallManager.getInstance().isCalling());
        // a second push while calling dials nothing
        dispatcher.handlePushData(push);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // An idle phone-state broadcast clears the calling flag once the looper has delivered it.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(call.SecurityCallManager.getInstance().isCalling());
    }
}
