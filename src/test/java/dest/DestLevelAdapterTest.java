/*
 * A Robolectric test lays out a two-row destination-level list in a home activity and checks that
 * tapping the unselected row moves the selection to it, restyles it and records exactly one event,
 * while a tap on the already selected row changes nothing.
 */
package dest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.modesettings.R;
import com.didi.sdk.business.core.modesettings.model.RealItems;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DestLevelAdapterTest {

    @Test
    public void tappingAnUnselectedRowSelectsOnlyItAndTracksIt() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ArrayList<RealItems.IsDirect> items = new ArrayList<>();
        items.add(new RealItems.IsDirect("Near", "within 5 km", 1, null));
        items.add(new RealItems.IsDirect("Far", "any distance", 0, null));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DestLevelAdapter(activity, items));
        activity.setContentView(list);
        // Measuring and laying out by hand makes the RecyclerView bind its rows now; it is
        // repeated after the click so the rebound rows show the new selection.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        // The row selected at the start is drawn with a gradient background.
        assertTrue(list.getChildAt(0).getBackground() instanceof GradientDrawable);
        // Counting events before the click lets the test check that exactly one is added.
        int before = Omega.EVENTS.size();
        list.getChildAt(1).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        assertEquals(0, items.get(0).getSelected());
        assertEquals(1, items.get(1).getSelected());
        assertEquals(before + 1, Omega.EVENTS.size());
        TextView title = list.getChildAt(1).findViewById(R.id.dest_level_title);
        assertEquals("Far", title.getText().toString());
        // The selected row's title is opaque white.
        assertEquals(0xFFFFFFFF, title.getCurrentTextColor());

        // A second tap on the selected row changes and tracks nothing.
        list.getChildAt(1).performClick();
        assertEquals(before + 1, Omega.EVENTS.size());
    }
}
