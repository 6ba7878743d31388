/*
 * Checks how the online status response is handled: whether the car becomes online, the location
 * report interval that is set, and the local broadcasts that are sent. It also covers forced
 * offline, failed or null responses, and the record protocol's microphone request. Local
 * broadcasts are delivered through the main looper, so it is drained before the heard list is
 * read. The shared online state is reset after each test.
 */
package com.didi.sdk.business.core.carstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.peltelin.driver.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarStateFlavorTest {

    @After
    public void tearDown() {
        OnlineStateService.getInstance().setOnline(false, false, null);
    }

    /**
     * Builds a response with the given needOffline and isOnline flags; record permission is always
     * 1, and the broadcasts are expected to carry recordProtocolFlag 1.
     */
    private static OnlineStateBusinessServiceProvider.GetOnlineStatusResponse response(int needOffline, int isOnline) {
        OnlineStateBusinessServiceProvider.GetOnlineStatusResponse resp = new OnlineStateBusinessServiceProvider.GetOnlineStatusResponse();
        resp.data = new OnlineStateBusinessServiceProvider.GetOnlineStatusResponse.Data();
        resp.data.needOffline = needOffline;
        resp.data.isOnline = isOnline;
        resp.data.isRecordPermission = 1;
        return resp;
    }

    @Test
    public void onlineResponseSetsStateIntervalAndBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        // Logs each broadcast as its action and recordProtocolFlag, with -1 when the extra is
        // missing.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getAction() + ":" + intent.getIntExtra("recordProtocolFlag", -1));
            }
        };
        IntentFilter filter = new IntentFilter("action_start_off_success");
        filter.addAction("action_car_status_off");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

        // isOnline 1 is expected to set the car online and the report interval to 9999.
        CarStateFlavor.handleGetOnlineResponse(response(0, 1));
        assertTrue(CarStatusManager.getInstance().isOnline());
        assertEquals(9999, LocationReportBusinessService.getInstance().getReportInterval());

        // isOnline 0 moves the interval to 10000. After both responses, the two broadcasts are
        // expected in the order asserted below.
        CarStateFlavor.handleGetOnlineResponse(response(0, 0));
        assertEquals(10000, LocationReportBusinessService.getInstance().getReportInterval());
        // Local broadcasts are posted to the main looper, so it is idled before the receiver is
        // removed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        assertEquals(List.of("action_start_off_success:1", "action_car_status_off:1"), heard);
    }

    @Test
    public void needOfflineForcesOfflineAndErrorsYieldNothing() {
        CarStatusManager.getInstance().setOnline(true);
        // needOffline 1 forces offline even though isOnline is 1.
        CarStateFlavor.handleGetOnlineResponse(response(1, 1));
        assertFalse(CarStatusManager.getInstance().isOnline());

        OnlineStateBusinessServiceProvider.GetOnlineStatusResponse failed = response(0, 1);
        // A nonzero errno, like a null response, returns null and leaves the state as it was.
        failed.errno = 1;
        assertNull(CarStateFlavor.handleGetOnlineResponse(failed));
        assertNull(CarStateFlavor.handleGetOnlineResponse(null));
        assertFalse(CarStatusManager.getInstance().isOnline());
    }

    @Test
    public void recordProtocolAsksTheTopActivityForTheMic() {
        // HomeActivity is resumed, so it is the top activity the record protocol uses; its first
        // requested permission is expected to be RECORD_AUDIO.
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CarStateFlavor.sendRecordProtocol();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
