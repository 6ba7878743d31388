/*
 * Binds the sfc_travel_confirm layout. inflate builds the view tree and the private constructor
 * looks up each field once. The confirm bar and car header are wrapped in nested holders that
 * search only inside their own include.
 */
package gk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltelin.driver.R;

/**
 * View binding of layout sfc_travel_confirm: the header and confirm bar includes, the seat title and the two lists.
 */
public final class SfcTravelConfirmBinding {

    private final View rootView;

    public final ConfirmBar confirmBar;

    public final CarHeader carHeader;

    public final TextView seatTitle;

    public final RecyclerView carRecycler;

    public final RecyclerView seatRecycler;

    private SfcTravelConfirmBinding(View rootView) {
        this.rootView = rootView;
        // Each nested holder gets the include's root, so ids such as confirm_button resolve within
        // that include only. The include must be present, because its root is used without a null
        // check.
        this.confirmBar = new ConfirmBar(rootView.findViewById(R.id.confirm_bar));
        this.carHeader = new CarHeader(rootView.findViewById(R.id.car_header));
        this.seatTitle = rootView.findViewById(R.id.seat_title);
        this.carRecycler = rootView.findViewById(R.id.car_recycler);
        this.seatRecycler = rootView.findViewById(R.id.seat_recycler);
    }

    public View getRoot() {
        return rootView;
    }

    public static SfcTravelConfirmBinding inflate(LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes are not applied, and the caller must
        // attach getRoot itself.
        return new SfcTravelConfirmBinding(inflater.inflate(R.layout.sfc_travel_confirm, null, false));
    }

    /** The included sfc_travel_confirm_bar. */
    public static final class ConfirmBar {

        public final TextView confirmButton;

        ConfirmBar(View root) {
            confirmButton = root.findViewById(R.id.confirm_button);
        }
    }

    /** The included sfc_travel_confirm_header. */
    public static final class CarHeader {

        public final TextView titleText;

        public final View divider;

        CarHeader(View root) {
            titleText = root.findViewById(R.id.title_text);
            divider = root.findViewById(R.id.divider);
        }
    }
}
