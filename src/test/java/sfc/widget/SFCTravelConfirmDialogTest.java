/*
 * Opens the travel confirm dialog through its companion show method, which takes the confirm info,
 * a preselected car, seat preselection values and a callback, but no activity. The test finds the
 * dialog as the newest fragment in the running activity's manager and checks the title and the car
 * and seat lists. It then taps a seat and confirm, and checks what reaches the callback and that
 * the dialog has closed.
 */
package sfc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.sfc.R;
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo;
import com.didi.sdk.business.core.sfc.home.widget.SFCTravelConfirmDialog;
import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jk.OrderSelectorBusinessService;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SFCTravelConfirmDialogTest {

    /**
     * Builds a car item that has only an id and a name.
     */
    private static ConfirmInfo.CarItem car(String id, String name) {
        ConfirmInfo.CarItem item = new ConfirmInfo.CarItem();
        item.setId(id);
        item.setName(name);
        return item;
    }

    @Test
    public void shownOverHomeTheChosenCarAndSeatReachTheListener() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConfirmInfo info = new ConfirmInfo();
        info.setTitle("Trip");
        ConfirmInfo.CarItem sedan = car("1", "Sedan");
        info.setCarItems(Arrays.asList(sedan, car("2", "SUV")));
        List<String> displays = new ArrayList<>();
        List<OrderSelectorBusinessService.CarSelection> cars = new ArrayList<>();

        // The preselected car id matches none, so the first car starts selected; seat 2 of 4 is preselected.
        SFCTravelConfirmDialog.Companion.show(info, car("9", "Van"), 2, 1, (carItem, seatItem, display) -> {
            // The callback receives the car selection, the seat item and the display text; the
            // test keeps the car and the text.
            cars.add(carItem);
            displays.add(display);
        });
        // Runs the queued show transaction, then idles the looper so posted work such as list
        // layout finishes.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is taken as the last fragment in the manager's list.
        SFCTravelConfirmDialog dialog = (SFCTravelConfirmDialog) activity.getSupportFragmentManager().getFragments().get(
                activity.getSupportFragmentManager().getFragments().size() - 1);
        assertTrue(dialog.getDialog().isShowing());
        View root = dialog.requireView();
        assertEquals("Trip", ((TextView) root.findViewById(R.id.title_text)).getText().toString());
        assertEquals(activity.getString(R.string.hh_sfc_travel_confirm_info_seat_title),
                ((TextView) root.findViewById(R.id.seat_title)).getText().toString());
        RecyclerView carList = root.findViewById(R.id.car_recycler);
        RecyclerView seatList = root.findViewById(R.id.seat_recycler);
        // Two cars come from the info, and the seat list holds four rows.
        assertEquals(2, carList.getAdapter().getItemCount());
        assertEquals(4, seatList.getAdapter().getItemCount());

        // Seat 1 is disabled; tapping seat 3 moves the selection there.
        RecyclerView.ViewHolder seat1 = seatList.findViewHolderForAdapterPosition(0);
        assertNotNull(seat1);
        assertFalse(seat1.itemView.isEnabled());
        // Adapter position 2 is seat 3, the third row.
        seatList.findViewHolderForAdapterPosition(2).itemView.performClick();
        root.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The selection wraps the very same car object that was put in the info.
        assertSame(sedan, cars.get(0).getCarItem());
        // The display text joins the car name and the seat template filled with 3, separated by a
        // middle dot.
        assertEquals(Arrays.asList("Sedan·" + activity.getString(R.string.hh_sfc_travel_confirm_info_seat_template, 3)),
                displays);
        // Confirming dismisses the dialog, so it is no longer added.
        assertFalse(dialog.isAdded());
    }
}
