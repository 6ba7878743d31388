/*
 * Checks the displayed seat count: an empty seat info gives 4, and when both fields are set, seats
 * (3) wins over displaySeats (6).
 */
package seat;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeatCountUtilsTest {

    @Test
    public void seatsShownFromTheSeatInfo() {
        ConfirmInfo info = new ConfirmInfo();
        info.setSeatInfo(new ConfirmInfo.SeatInfo());
        assertEquals(4, SeatCountUtils.getDisplaySeatCount(info));
        info.getSeatInfo().setSeats(3);
        info.getSeatInfo().setDisplaySeats(6);
        assertEquals(3, SeatCountUtils.getDisplaySeatCount(info));
    }
}
