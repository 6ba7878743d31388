/*
 * Binds two detection items through a MultiTypeAdapter into a RecyclerView. It checks that the
 * action button appears, with its label, only on the item that has an action, while the titles
 * still bind.
 */
package ralbera.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.statedetection.R;
import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import me.drakeet.multitype.MultiTypeAdapter;
import model.StateDetection;

@RunWith(RobolectricTestRunner.class)
public class StateItemBinderTest {

    @Test
    public void stateRowsShowButtonOnlyWithLabel() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // StateItemBinder is registered for DetectionItem, so every item in the list is drawn by
        // it.
        adapter.register(StateDetection.DetectionItem.class, new StateItemBinder(activity));
        StateDetection.DetectionItem withAction = new StateDetection.DetectionItem();
        withAction.id = "gps";
        withAction.title = "GPS";
        withAction.description = "off";
        withAction.action = new StateDetection.Action();
        withAction.action.label = "Open";
        // This item leaves action null, which should hide its action view.
        StateDetection.DetectionItem plain = new StateDetection.DetectionItem();
        plain.id = "net";
        plain.title = "Network";
        plain.description = "ok";
        adapter.setItems(Arrays.asList(withAction, plain));
        list.setAdapter(adapter);
        // The list needs a parent and an explicit measure and layout pass before RecyclerView
        // creates child views; 1000 by 2000 pixels leaves room for both rows.
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 2000));
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);

        // Children are taken by position, so child 0 is the item with an action and child 1 is the
        // plain one.
        TextView action0 = list.getChildAt(0).findViewById(R.id.action_view);
        TextView action1 = list.getChildAt(1).findViewById(R.id.action_view);
        assertEquals(View.VISIBLE, action0.getVisibility());
        assertEquals("Open", action0.getText().toString());
        // GONE rather than INVISIBLE, so the row keeps no space for the button.
        assertEquals(View.GONE, action1.getVisibility());
        assertEquals("Network", ((TextView) list.getChildAt(1).findViewById(R.id.title_view)).getText().toString());
    }
}
