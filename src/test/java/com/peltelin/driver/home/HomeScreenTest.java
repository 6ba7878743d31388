/*
 * Robolectric tests drive a set-up HomeActivity through broadcasts, the shared online-state and
 * mode-settings singletons, a mock HTTP server and sticky bus events, and check what the home
 * screen shows in response. Those singletons outlive each test, so tests clear what they add in
 * finally blocks, and tearDown turns the online state off and removes sticky events so the next
 * test starts offline with an empty bus. Work posted to the main looper runs only when idle()
 * drains it, so checks that follow a broadcast or a click come after an idle.
 */
package com.peltelin.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.ModeSettingsService;
import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.core.modesettings.model.RealItems;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.peltelin.driver.R;
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Built in the field initializer, so JUnit's fresh instance per test gives every test its own
     * created, started and resumed activity.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @After
    public void tearDown() {
        // Several tests switch the shared online state on; turning it off here keeps that state
        // from leaking into the next test.
        OnlineStateService.getInstance().setOnline(false, false, null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Runs every task already queued on the paused main looper; broadcast receivers and posted
     * view updates take effect only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void carStatusBroadcastsShowAndHideTheListeningPanel() {
        View panel = activity.findViewById(R.id.home_start_off_anim_view);
        assertEquals(View.GONE, panel.getVisibility());
        // The panel changes only after the looper is idled, which is why each visibility check
        // waits for idle().
        BroadcastUtil.sendBroadcast("action_car_status_online");
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        TextView text = panel.findViewById(R.id.txt_listening_order);
        assertEquals(activity.getString(R.string.main_control_panel_listening), text.getText().toString());
        BroadcastUtil.sendBroadcast("action_car_status_offline");
        idle();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void goingOnlineInDirectModeShowsTheDirectText() {
        // A direct-mode item in the shared config makes going online show the direct listening
        // text; the finally clears the list so other tests see no direct item.
        ModeSettingsService.getInstance().getConfig().isDirect.add(new RealItems.IsDirect("On my way", null, 1, "1"));
        try {
            OnlineStateService.getInstance().setOnline(true, true, null);
            TextView text = activity.findViewById(R.id.txt_listening_order);
            assertEquals(activity.getString(R.string.main_control_panel_listening_direct), text.getText().toString());
        } finally {
            ModeSettingsService.getInstance().getConfig().isDirect.clear();
        }
    }

    @Test
    public void modeSettingsShowTheLoadedLevelsAndCountyRow() throws Exception {
        // Two identical answers are queued because the settings dialog is opened twice in this
        // test.
        MockWebServer server = new MockWebServer();
        String answer = "{\"errno\":0,\"data\":{\"isDirect\":["
                + "{\"title\":\"All orders\",\"desc\":\"Any destination\",\"selected\":1},"
                + "{\"title\":\"On my way\",\"desc\":\"Towards my destination\",\"selected\":0,\"directMode\":\"1\"}],"
                + "\"countyRegion\":{\"isHidden\":true,\"info\":{\"title\":\"County orders\",\"url\":\"hhdriver://county\"}}}}";
        server.enqueue(new MockResponse().setBody(answer));
        server.enqueue(new MockResponse().setBody(answer));
        server.start();
        // Points the request layer at the mock server through a system property; it is cleared in
        // finally so later tests do not reach this stopped server.
        System.setProperty("request.base_url", server.url("/driver/api/").toString());
        try {
            // Each click on the settings button or county row is preceded by a one-second advance
            // of the shadow clock, keeping consecutive clicks apart in time.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            activity.findViewById(R.id.home_mode_settings_btn).performClick();
            // The answer arrives off the main thread, so the loop sleeps and drains the looper up
            // to 500 times, about five seconds, until a dialog appears.
            for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null; i++) {
                Thread.sleep(10);
                idle();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The first recorded request must be the settings fetch, under the base path set
            // above.
            assertEquals("/driver/api/dGetModeSettings", server.takeRequest().getRequestUrl().encodedPath());
            RecyclerView levels = dialog.findViewById(R.id.mode_settings_dest_levels);
            idle();
            // Two levels in the answer give two rows; the first row's selected flag does not set a
            // direct mode, so it stays null until the second row, which carries directMode 1, is
            // tapped.
            assertEquals(2, levels.getChildCount());
            assertNull(ModeSettingsService.getInstance().getConfig().getDirectMode());

            levels.getChildAt(1).performClick();
            assertEquals("1", ModeSettingsService.getInstance().getConfig().getDirectMode());
            OnlineStateService.getInstance().setOnline(true, true, null);
            TextView text = activity.findViewById(R.id.txt_listening_order);
            assertEquals(activity.getString(R.string.main_control_panel_listening_direct), text.getText().toString());

            // The county row is expected visible even though the answer marks it isHidden, and
            // tapping it starts an activity whose data is the row's url.
            View county = dialog.findViewById(R.id.mode_settings_county_order);
            assertEquals(View.VISIBLE, county.getVisibility());
            assertEquals("County orders", ((TextView) county.findViewById(R.id.county_order_switch_fold_title_tv)).getText().toString());
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            county.performClick();
            assertEquals("hhdriver://county", shadowOf(activity).getNextStartedActivity().getDataString());

            // reopened with the same answer, the settings still show the level picked
            dialog.dismiss();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            activity.findViewById(R.id.home_mode_settings_btn).performClick();
            // Waits until the latest dialog is no longer the dismissed one, so the reopening is
            // known to have built a new dialog.
            for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == dialog; i++) {
                Thread.sleep(10);
                idle();
            }
            assertNotSame(dialog, ShadowDialog.getLatestDialog());
            // The repeated answer marks the second level selected 0, yet the level picked earlier
            // stays selected and the direct mode stays 1.
            assertEquals(1, ModeSettingsService.getInstance().getConfig().isDirect.get(1).getSelected());
            assertEquals("1", ModeSettingsService.getInstance().getConfig().getDirectMode());
        } finally {
            System.clearProperty("request.base_url");
            server.shutdown();
            // The config singleton outlives the test, so the levels and county region loaded from
            // the answer are cleared here.
            ModeSettingsService.getInstance().getConfig().isDirect.clear();
            ModeSettingsService.getInstance().getConfig().countyRegion = null;
        }
    }

    @Test
    public void loadingStatusSpinsTheLocationButton() {
        View button = activity.findViewById(R.id.home_location_refresh_button);
        // The animation is checked without idling, so the button must start it while the sticky
        // post is delivered.
        EventBus.getDefault().postSticky(new HomeLocationRefreshButton.LoadingStatus(true));
        assertNotNull(button.getAnimation());
        EventBus.getDefault().postSticky(new HomeLocationRefreshButton.LoadingStatus(false));
        // The button lets the running turn end and starts no new one.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(button.getAnimation().hasEnded());
    }

    @Test
    public void runningOrderResultRefreshesTheBanner() {
        View banner = activity.findViewById(R.id.home_banner);
        assertEquals(View.GONE, banner.getVisibility());
        // A cached order with id 17 gives the banner one order to report when it is refreshed.
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "17";
        OrderCache.getInstance().putOrder(order);
        try {
            // In this test the global broadcast with result 1 leaves the banner hidden, while the
            // local one with result -1 shows it with text starting with the order count.
            BroadcastUtil.sendBroadcast("action_running_order_result", intent -> {
                intent.putExtra("param_running_order_result", 1);
                return kotlin.Unit.INSTANCE;
            });
            idle();
            assertEquals(View.GONE, banner.getVisibility());
            BroadcastUtil.sendLocalBroadcast(new Intent("action_running_order_result").putExtra("param_running_order_result", -1));
            idle();
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(((TextView) banner).getText().toString().startsWith("1 order"));
        } finally {
            // Removes the order added above, since the order cache is shared with other tests.
            OrderCache.getInstance().removeOrder("17");
        }
    }
}
