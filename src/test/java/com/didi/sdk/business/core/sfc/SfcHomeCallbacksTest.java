/*
 * Tests that the SFC home network callbacks send a response either into a view model's LiveData or
 * to a toast. Each callback is built around a view model or a Kotlin lambda. It is driven directly
 * through onReceiveResponse or onReceiveError with hand-built response objects, so no request is
 * made. The tests call idle() before reading LiveData, so that any value posted to the main looper
 * has been delivered. Toast checks read ShadowToast's latest text right after the call.
 */
package com.didi.sdk.business.core.sfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse;
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse;
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse;
import com.didi.sdk.business.core.sfc.home.viewmodel.BusinessAreaCallback;
import com.didi.sdk.business.core.sfc.home.viewmodel.CheckStriveOrderCallback;
import com.didi.sdk.business.core.sfc.home.viewmodel.CheckTravelStatusCallback;
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCHomeViewModel;
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCMatchOrderListViewModel;
import com.didi.sdk.business.core.sfc.home.viewmodel.SfcIndexCallback;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SfcHomeCallbacksTest {

    /**
     * Runs every task queued on the paused main looper without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void businessAreaGoesToLiveDataOrToast() {
        SFCMatchOrderListViewModel viewModel = new SFCMatchOrderListViewModel();
        SFCBusinessAreaResponse ok = new SFCBusinessAreaResponse();
        ok.setData(new SFCBusinessAreaResponse.Data());
        ok.getData().setBusinessArea(new JsonPrimitive("Downtown"));
        // errno is left at its default 0, so this is the success path. The business area
        // JsonElement reaches the LiveData.
        new BusinessAreaCallback(viewModel).onReceiveResponse("1", ok);
        idle();
        assertEquals("Downtown", viewModel.getBusinessAreaLiveData().getValue().getAsString());

        SFCBusinessAreaResponse failed = new SFCBusinessAreaResponse();
        // A nonzero errno shows errmsg as a toast during the call itself, which is why no idle()
        // comes before the check.
        failed.errno = 5;
        failed.errmsg = "no area";
        new BusinessAreaCallback(viewModel).onReceiveResponse("2", failed);
        assertEquals("no area", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void indexIsReplacedOnlyWhenItChangesAndClearedOnError() {
        SFCHomeViewModel viewModel = new SFCHomeViewModel();
        SFCIndexResponse response = new SFCIndexResponse();
        response.setData(new JsonPrimitive("v1"));
        new SfcIndexCallback(viewModel).onReceiveResponse("1", response);
        idle();
        assertEquals("v1", viewModel.getIndexLiveData().getValue().getAsString());
        assertFalse(viewModel.getLoadingLiveData().getValue());

        // Only the LiveData is cleared. When the same "v1" arrives again it is not posted, so the
        // change check does not compare against the LiveData value.
        viewModel.getIndexLiveData().setValue(null);
        new SfcIndexCallback(viewModel).onReceiveResponse("2", response);
        idle();
        assertNull(viewModel.getIndexLiveData().getValue());

        SFCIndexResponse failed = new SFCIndexResponse();
        // An errno-only failure clears the home data's index and turns loading off.
        failed.errno = 1;
        new SfcIndexCallback(viewModel).onReceiveResponse("3", failed);
        idle();
        assertNull(viewModel.getHomeData().getIndexData());
        assertFalse(viewModel.getLoadingLiveData().getValue());
    }

    @Test
    public void checkCallbacksAnswerTheBlock() {
        List<Object> answers = new ArrayList<>();
        BaseNetResponse refused = new BaseNetResponse();
        refused.errno = 3;
        refused.errmsg = "taken";
        // A refused response arriving through onReceiveResponse does two things: it shows errmsg
        // as a toast, and it answers the lambda with false.
        new CheckStriveOrderCallback(ok -> { answers.add(ok); return kotlin.Unit.INSTANCE; }).onReceiveResponse("1", refused);
        assertEquals("taken", ShadowToast.getTextOfLatestToast());

        CheckTravelStatusResponse status = new CheckTravelStatusResponse();
        status.setData(new CheckTravelStatusResponse.Data());
        status.getData().setStatus(4);
        // Status 4 on success answers "true:4". The error path then answers false with a null
        // status and the errmsg. The order of entries in answers shows that each callback answers
        // during its own call.
        new CheckTravelStatusCallback((ok, s, msg) -> { answers.add(ok + ":" + s); return kotlin.Unit.INSTANCE; }).onReceiveResponse("2", status);
        new CheckTravelStatusCallback((ok, s, msg) -> { answers.add(ok + ":" + s + ":" + msg); return kotlin.Unit.INSTANCE; }).onReceiveError("3", refused);
        assertEquals(List.of(false, "true:4", "false:null:taken"), answers);
    }
}
