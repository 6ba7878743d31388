/*
 * Robolectric tests of the common-address widgets: the home and company container that loads,
 * syncs the backup-server switch and deletes against a mock server; the single address row's
 * login, set and click paths; and the route-parameter check. Each test gets its own set-up
 * HomeActivity, mock server and request log, and the dispatcher appends every request's last path
 * segment and body to the log so assertions can find calls by position. await() polls the main
 * looper until a condition holds, because server answers arrive on other threads.
 */
package com.sdk.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.didi.sdk.business.api.Passport;
import com.peltelin.driver.home.HomeActivity;
import com.peltelin.driver.home.HomeDataTest;
import com.sdk.address.address.widget.CommonAddressBackupServerLayout;
import com.sdk.address.address.widget.CommonAddressView;
import com.sdk.address.commute.container.CommonAddressContainer;
import com.sdk.address.commute.view.HomeCompanyItemView;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.common.RpcCommonPoi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.HostActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CommonAddressTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Filled by the dispatcher in arrival order, so its indexes follow the order of the test's own
     * actions.
     */
    private final List<String> requests = new ArrayList<>();
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("request.base_url");
    }

    /**
     * Polls up to 500 times, 10 ms apart, running main-looper tasks in between, then fails the
     * test if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Gives the param a user-info callback with the given token and uid u1; an empty token is how
     * the row test takes the logged-out path.
     */
    private static <T extends AddressParam<?, ?>> T param(T param, String token) {
        param.getUserInfoCallback = new AddressParam.UserInfoCallback() {
            public String getToken() { return token; }
            public String getUid() { return "u1"; }
        };
        return param;
    }

    /**
     * The address text is the row's second child, so the test depends on that layout order.
     */
    private String address(HomeCompanyItemView row) {
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    @Test
    public void containerLoadsSyncsOffAfterConfirmAndDeletes() throws Exception {
        HomeDataTest.serve(server, new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                requests.add(path.substring(path.lastIndexOf('/') + 1) + " " + request.getBody().readUtf8());
                // Delete answers with only a type 4 address, which the test expects in the company
                // row while the home row is cleared.
                if (path.endsWith("deleteCommonAddress")) {
                    return new MockResponse().setBody("{\"errno\":0,\"commonAddresses\":[{\"type\":4,\"displayName\":\"Office\"}]}");
                }
                // Every other request gets two type 3 addresses and the switch on; only the first
                // one shows in the home row.
                return new MockResponse().setBody("{\"errno\":0,\"homeCompanySwitch\":1,\"commonAddresses\":"
                        + "[{\"type\":3,\"displayName\":\"Home St\"},{\"type\":3,\"displayName\":\"Other\"}]}");
            }
        });
        System.setProperty("request.base_url", server.url("/gulfstream/").toString());
        // A stored token and uid u1 are saved before the container loads; the switch state is
        // later kept under the key u1.
        activity.getSharedPreferences(Passport.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(Passport.KEY_TOKEN, "t").putString("uid", "u1").commit();
        // close and finish both finish the activity, which the back-press check relies on.
        HostActivity.Host host = new HostActivity.Host() {
            public Activity getActivity() { return activity; }
            public FragmentManager getSupportFragmentManager() { return activity.getSupportFragmentManager(); }
            public void close(boolean cancelable) { activity.finish(); }
            public void finish() { activity.finish(); }
            public void refresh() { }
            public void onSyncResult(Object container, boolean success) { }
        };
        LinearLayout parent = new LinearLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(parent);
        CommonAddressContainer container = new CommonAddressContainer(host);
        container.setupView(LayoutInflater.from(activity), parent, param(new AddressParam<>(), "t"));
        HomeCompanyItemView home = parent.findViewById(R.id.home_company_item_home_view);
        HomeCompanyItemView company = parent.findViewById(R.id.home_company_item_company_view);
        CommonAddressBackupServerLayout backup = parent.findViewById(R.id.home_company_item_backup_server_view);
        await(() -> container.isCommonAddressLoaded());
        // the first entry of a type wins; a missing type is cleared
        assertEquals("Home St", address(home));
        assertEquals("", address(company));
        assertTrue(backup.isBackupServerSwitchOn());

        // an on switch asks first, then syncs off and keeps the state for the user
        backup.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the click the switch is still on, because the off sync waits for the
        // dialog's positive button.
        assertTrue(backup.isBackupServerSwitchOn());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !backup.isBackupServerSwitchOn());
        // The second logged request must be the sync, sent with switch=0.
        assertTrue(requests.get(1), requests.get(1).startsWith("syncCommonAddress") && requests.get(1).contains("switch=0"));
        // The new state is kept in the home_company_switch preferences under the uid, 0 for off;
        // the default -1 would mean nothing was written.
        assertEquals(0, activity.getSharedPreferences("home_company_switch", Context.MODE_PRIVATE).getInt("u1", -1));

        // a set row opens its menu; delete refills both rows from the answer
        home.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 of the row's menu is delete.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> "Office".equals(address(company)));
        assertEquals("", address(home));
        // The delete request names address type 3, the home row's type.
        assertTrue(requests.get(2), requests.get(2).startsWith("deleteCommonAddress") && requests.get(2).contains("address_type=3"));
        // The container consumes the back press and closes the host, which finishes the activity.
        assertTrue(container.handleBackPressed());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addressRowLogsInWithoutTokenElseReportsTheAddress() {
        CommonAddressView view = new CommonAddressView(activity);
        List<Object> calls = new ArrayList<>();
        PoiSelectParam<Object, Object> param = param(new PoiSelectParam<>(), "");
        // Records each login request with its source; with an empty token a row click goes here
        // and the source is the app's package name.
        param.managerCallback = (a, lat, lng, from) -> calls.add("login " + from);
        view.setHostActivity(activity);
        view.setPoiSelectParam(param);
        view.setClickAddressCallback(new CommonAddressView.ClickAddressCallback() {
            public void onAddressAction(int addressType) { calls.add(addressType); }
            public void onAddressClick(RpcCommonPoi address) { calls.add(address.displayName); }
        });
        View homeItem = ((ViewGroup) view.findViewById(R.id.common_address_home_view)).getChildAt(0);
        homeItem.performClick();
        assertEquals("login " + activity.getPackageName(), calls.get(0));

        // Swapping in the callback with token t makes the next clicks behave as logged in.
        param.getUserInfoCallback = param(new AddressParam<>(), "t").getUserInfoCallback;
        // no address yet: the set page is asked for, and with none installed nothing starts
        homeItem.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        RpcCommonPoi poi = new RpcCommonPoi();
        poi.displayName = "Home St";
        // With a home address set, the click reports it, sets its type to 3 and fires no other
        // callback.
        view.setHomeAddress(poi);
        homeItem.performClick();
        assertEquals("Home St", calls.get(1));
        assertEquals(3, poi.type);
        assertFalse(calls.size() > 2);
    }

    @Test
    public void routeCheckStopsAtTheFirstMissingPart() {
        AddressParam<Object, Object> param = new AddressParam<>();
        // A null param gives 2, an empty one 5, one with only a current address 8, and one with
        // both current and target addresses 1, so each call stops at the first part missing.
        assertEquals(2, com.sdk.address.util.TrafficReportUtils.checkRouteParam(null).code);
        assertEquals(5, com.sdk.address.util.TrafficReportUtils.checkRouteParam(param).code);
        param.currentAddress = new com.sdk.poibase.model.RpcPoiBaseInfo();
        assertEquals(8, com.sdk.address.util.TrafficReportUtils.checkRouteParam(param).code);
        param.targetAddress = param.currentAddress;
        assertEquals(1, com.sdk.address.util.TrafficReportUtils.checkRouteParam(param).code);
    }
}
