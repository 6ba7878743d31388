package com.peltelin.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.api.ModeSettingsService;
import com.didi.sdk.business.api.OnlineStateService;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @After
    public void tearDown() {
        OnlineStateService.getInstance().setOnline(false, false, null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void carStatusBroadcastsShowAndHideTheListeningPanel() {
        View panel = activity.findViewById(R.id.home_start_off_anim_view);
        assertEquals(View.GONE, panel.getVisibility());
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
        ModeSettingsService.getInstance().getConfig().directMode = "1";
        try {
            OnlineStateService.getInstance().setOnline(true, true, null);
            TextView text = activity.findViewById(R.id.txt_listening_order);
            assertEquals(activity.getString(R.string.main_control_panel_listening_direct), text.getText().toString());
        } finally {
            ModeSettingsService.getInstance().getConfig().directMode = null;
        }
    }

    @Test
    public void tappingModeSettingsOpensTheModeChoice() {
        activity.findViewById(R.id.home_mode_settings_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("1", ModeSettingsService.getInstance().getConfig().directMode);
        ModeSettingsService.getInstance().getConfig().directMode = null;
    }

    @Test
    public void loadingStatusSpinsTheLocationButton() {
        View button = activity.findViewById(R.id.home_location_refresh_button);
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
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "17";
        OrderCache.getInstance().putOrder(order);
        try {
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
            OrderCache.getInstance().removeOrder("17");
        }
    }
}
