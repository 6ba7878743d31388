package areah;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo;
import com.didi.sdk.business.core.statedetection.R;
import com.peltelin.driver.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Date;

import me.drakeet.multitype.MultiTypeAdapter;
import model.StateDetection;
import ralbera.dialog.StateDialogFragment;
import ralbera.ui.StateItemBinder;
import route.RouteConfig;
import route.RouteTracker;
import seat.SeatCountUtils;
import security.tls.PinnedSslFactory;
import video.cache.log.VideoCacheLogger;
import watermark2.WatermarkAdapter;
import watermarkcore.WatermarkManager;

@RunWith(RobolectricTestRunner.class)
public class AreaHJobsTest {

    /** The adapter keeps the first init for the process; each test starts a new app. */
    @After
    public void resetWatermark() {
        WatermarkAdapter.INSTANCE.setInit(false);
    }

    @Test
    public void appStartLaysWatermarkOverHome() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(content.findViewWithTag(WatermarkManager.OVERLAY_TAG));
    }

    @Test
    public void stateRowsShowButtonOnlyWithLabel() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(StateDetection.DetectionItem.class, new StateItemBinder(activity));
        StateDetection.DetectionItem withAction = new StateDetection.DetectionItem();
        withAction.id = "gps";
        withAction.title = "GPS";
        withAction.description = "off";
        withAction.action = new StateDetection.Action();
        withAction.action.label = "Open";
        StateDetection.DetectionItem plain = new StateDetection.DetectionItem();
        plain.id = "net";
        plain.title = "Network";
        plain.description = "ok";
        adapter.setItems(Arrays.asList(withAction, plain));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 2000));
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);

        TextView action0 = list.getChildAt(0).findViewById(R.id.action_view);
        TextView action1 = list.getChildAt(1).findViewById(R.id.action_view);
        assertEquals(View.VISIBLE, action0.getVisibility());
        assertEquals("Open", action0.getText().toString());
        assertEquals(View.GONE, action1.getVisibility());
        assertEquals("Network", ((TextView) list.getChildAt(1).findViewById(R.id.title_view)).getText().toString());
    }

    @Test
    public void stateDialogSizesImageAndText() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo.Builder()
                .title("t").content("body").build();
        StateDialogFragment dialog = new StateDialogFragment(info);
        dialog.show(activity.getSupportFragmentManager(), "state");
        ShadowLooper.idleMainLooper();
        ImageView image = dialog.getImageView();
        int px = activity.getResources().getDimensionPixelSize(R.dimen._150_dp);
        assertEquals(px, image.getLayoutParams().width);
        assertEquals(px, image.getLayoutParams().height);
        assertEquals("body", dialog.getTextView().getText().toString());
        assertEquals(18 * activity.getResources().getDisplayMetrics().scaledDensity,
                dialog.getTextView().getTextSize(), 0.01);
    }

    @Test
    public void routeTrackerInvalidatesPassedSteps() {
        RouteConfig config = new RouteConfig();
        config.defaultMinutes = 2;
        config.defaultDistance = 500;
        RouteTracker tracker = new RouteTracker(config);
        tracker.spans.put(1, new RouteTracker.Span(1, 10, 100));
        tracker.spans.put(3, new RouteTracker.Span(3, 10, 100));
        tracker.updateCurrentStep(2);
        assertEquals(0, tracker.getSpanAt(1).getStart());
        assertFalse(tracker.updateSpan(1, 5, 5));
        assertEquals(120, tracker.getSpanAt(3).getStart());
        assertTrue(tracker.updateSpan(3, 30, 300));
        assertEquals(300, tracker.getSpanAt(3).getEnd());
        assertEquals(3, tracker.getSpanAt(3).getIndex());
    }

    @Test
    public void videoLoggerFillsDateThenPath() {
        VideoCacheLogger.create("t").warnDateFormat("at {} in {}", new Date(0), "/cache/a");
        String last = ShadowLog.getLogsForTag("视频缓存-t").get(0).msg;
        assertTrue(last.endsWith(" in /cache/a"));
        assertFalse(last.contains("{}"));
    }

    @Test
    public void seatsAndPinnedCertificate() {
        ConfirmInfo info = new ConfirmInfo();
        info.setSeatInfo(new ConfirmInfo.SeatInfo());
        assertEquals(4, SeatCountUtils.getDisplaySeatCount(info));
        info.getSeatInfo().setSeats(3);
        info.getSeatInfo().setDisplaySeats(6);
        assertEquals(3, SeatCountUtils.getDisplaySeatCount(info));
        assertNull(PinnedSslFactory.parseCertificate("not a pem"));
    }
}
