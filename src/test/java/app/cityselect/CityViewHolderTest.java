/*
 * Checks a city row inside a real RecyclerView. The first row shows the trimmed address, and a row
 * for non-city data shows nothing. Tapping the city row ends the activity with RESULT_OK and hands
 * back the untrimmed address under result_city_data.
 */
package app.cityselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gk.ItemCityBinding;
import yk.CityData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

/** A city list row in a RecyclerView: shows the address and, on a tap, hands it back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class CityViewHolderTest {

    @Test
    public void tappedCityIsTheResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The padded " Beijing " shows that the view trims the text while the result keeps it
        // unchanged.
        List<ItemData> items = Arrays.asList(new ItemData(new CityData(" Beijing ")), new ItemData("other"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<ItemViewHolder>() {
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every position gets a CityViewHolder, so the second row tests how it binds data
                // that is not a city.
                return new CityViewHolder(ItemCityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                holder.bind(items.get(position), position);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        activity.setContentView(list);
        // Measuring and laying out with fixed sizes makes the RecyclerView create and bind its
        // children, so getChildAt returns rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        ItemCityBinding row = ItemCityBinding.bind(list.getChildAt(0));
        assertEquals("Beijing", row.cityName.getText().toString());
        // The second item holds a plain string instead of a CityData, so its row's city text stays
        // empty.
        assertEquals("", ItemCityBinding.bind(list.getChildAt(1)).cityName.getText().toString());

        row.getRoot().performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result carries the address as bound, with its spaces, not the trimmed text shown on
        // screen.
        assertEquals(" Beijing ", shadow.getResultIntent().getStringExtra("result_city_data"));
        assertTrue(activity.isFinishing());
    }
}
