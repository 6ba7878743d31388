/*
 * Checks that when serving fails to start, a PresenterOrderListener built on an SFC travel-before
 * detail presenter finishes the hosting activity. startServing is given an empty order id, and the
 * test expects the failure path.
 */
package com.didi.sdk.business.core.sfc.pre;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.serving.ServingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresenterOrderListenerTest {

    @Test
    public void servingFailureClosesTheDetailPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SFCBaseTravelBeforeDetailFragment fragment = new SFCBaseTravelBeforeDetailFragment();
        // commitNow attaches the fragment at once, so the presenter sees an attached fragment with
        // an activity.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "detail").commitNow();

        ServingManager.getInstance().getServingApi().startServing("", false, new PresenterOrderListener(new SFCTravelBeforeDetailPresenter(fragment)));

        assertTrue(activity.isFinishing());
    }
}
