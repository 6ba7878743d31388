/*
 * Robolectric tests for three home-screen pieces. The first test covers how HomeTracker turns a
 * fragment into a page name from order callbacks registered on SidePageManager and
 * BroadOrderBusinessService. The other two cover how a PrivilegeListViewBinder row binds and
 * handles a tap, and when a CountyOrderSwitchFoldView is shown. Both view tests build a real
 * HomeActivity, set the view under test as its content view, and read the started intent back from
 * the activity's shadow.
 */
package com.didi.sdk.business.core.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse;
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeListViewBinder;
import com.didi.sdk.business.core.home.util.HomeTracker;
import com.didi.sdk.business.core.modesettings.model.CountyOrder;
import com.didi.sdk.business.core.modesettings.view.widgets.countyorder.CountyOrderSwitchFoldView;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService;
import sidepage.SidePageManager;
import sidepageui.SidePageFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeListPartsTest {

    /**
     * An empty SidePageFragment subclass, so it can be registered and unregistered with the order
     * callbacks by its class.
     */
    public static class ServingPage extends SidePageFragment {
    }

    /** The click guard keeps its last click across tests; a later test's first tap must not count as a fast one. */
    @org.junit.After
    public void resetClickGuard() throws Exception {
        // getDeclaredField throws if the field is renamed, which fails every test in this class at
        // teardown; the field is static, so setLong is given null as its target.
        java.lang.reflect.Field last = com.didi.sdk.tools.utils.ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @Test
    public void pageNameComesFromTheFirstServiceThatKnowsTheFragment() {
        // The class is registered with both services under different names. The "broad" result
        // shows that the broad-order service's name wins over the side page manager's.
        SidePageManager.getInstance().getOrderCallback().register(ServingPage.class, "side");
        BroadOrderBusinessService.getInstance().getOrderCallback().register(ServingPage.class, "broad");
        assertEquals("broad", HomeTracker.getPageName(new ServingPage()));
        // With both registrations removed, a ServingPage still maps to the side-page type because
        // it is a SidePageFragment. A plain Fragment, and null, both fall back to unknown.
        BroadOrderBusinessService.getInstance().getOrderCallback().unregister(ServingPage.class);
        SidePageManager.getInstance().getOrderCallback().unregister(ServingPage.class);
        assertEquals(HomeTracker.PAGE_TYPE_HOME_SIDE_PAGE, HomeTracker.getPageName(new ServingPage()));
        assertEquals(HomeTracker.PAGE_TYPE_UNKNOWN, HomeTracker.getPageName(new Fragment()));
        assertEquals(HomeTracker.PAGE_TYPE_UNKNOWN, HomeTracker.getPageName(null));

        // A null second argument still records an event. The assertion reads the last entry of
        // Omega.EVENTS, so it relies on this call being the latest one recorded.
        HomeTracker.INSTANCE.reportMsgItemClick("home", null);
        Event event = Omega.EVENTS.get(Omega.EVENTS.size() - 1);
        assertEquals("hh_msg_item_ck", event.getEventId());
    }

    @Test
    public void privilegeRowsBindAndATapCallsBackThenNavigates() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<String> clicked = new ArrayList<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The binder takes a Kotlin function, so the Java lambda has to return Unit.INSTANCE.
        adapter.register(PrivilegeListResponse.Data.Item.class, new PrivilegeListViewBinder(item -> {
            clicked.add(item.getTitle());
            return kotlin.Unit.INSTANCE;
        }));
        PrivilegeListResponse.Data.Item item = new PrivilegeListResponse.Data.Item();
        item.setTitle("Priority dispatch");
        item.setSubtitle("3 orders");
        item.setUrl("hhdriver://privilege");
        adapter.setItems(List.of(item));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // measure(0, 0) passes UNSPECIFIED specs. The explicit 1000×1000 layout then makes the
        // RecyclerView create and bind its first row with no frame loop, so getChildAt(0) is not
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        View row = list.getChildAt(0);
        assertEquals("Priority dispatch", ((TextView) row.findViewById(com.peltelin.driver.R.id.titleView)).getText().toString());
        assertEquals("3 orders", ((TextView) row.findViewById(com.peltelin.driver.R.id.subtitleView)).getText().toString());
        // One tap must do two things: pass the item to the callback, and start an activity whose
        // data string is the item's url.
        row.performClick();
        assertEquals(List.of("Priority dispatch"), clicked);
        assertEquals("hhdriver://privilege", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void countyRowShowsOnlyHiddenRegionsWithATitleAndOpensItsUrl() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CountyOrderSwitchFoldView view = new CountyOrderSwitchFoldView(activity);
        activity.setContentView(view);
        CountyOrder.CountyRegion region = new CountyOrder.CountyRegion();
        region.setInfo(new CountyOrder.Info());
        region.getInfo().setTitle("County orders folded");
        region.getInfo().setUrl("hhdriver://county");

        // The title and url are set, but hidden is not, so the view stays GONE.
        view.bindRegion(region);
        assertEquals(View.GONE, view.getVisibility());

        region.setHidden(true);
        view.bindRegion(region);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Under Robolectric, SystemClock.sleep moves the simulated clock 600 ms forward instead of
        // blocking, so the tap lands that long after the bind.
        SystemClock.sleep(600);
        view.performClick();
        assertEquals("hhdriver://county", shadowOf(activity).getNextStartedActivity().getDataString());
        // Binding null hides the view again.
        view.bindRegion(null);
        assertEquals(View.GONE, view.getVisibility());
    }
}
