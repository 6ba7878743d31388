/*
 * Follows one order through ServingManager. Starting order o1 succeeds and launches the serving
 * page, which shows o1. Starting o2 while o1 is being served fails, and completing through the
 * status controller ends serving and marks o1 finished.
 */
package app.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServingManagerTest {

    @Test
    public void servingStartsPageAndFinishes() {
        ServingManager manager = ServingManager.getInstance();
        boolean[] ok = new boolean[2];
        // The callback runs before startServing returns, so ok[0] is already set and the manager
        // is loading.
        manager.getServingApi().startServing("o1", false, new ServingApi.ServingCallback() {
            public void onSuccess() { ok[0] = true; }
            public void onFailure(order.Order order) { ok[1] = true; }
        });
        assertTrue(ok[0] && manager.isLoading());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page is built from the intent that startServing fired, which is what makes the
        // manager ready.
        ServingActivity page = Robolectric.buildActivity(ServingActivity.class, intent).setup().get();
        assertTrue(manager.isReady() && manager.isServingActivity(page));
        assertEquals("o1", ((TextView) page.findViewById(R.id.hh_serving_order_id)).getText().toString());
        // A second order while o1 is served goes to onFailure.
        manager.getServingApi().startServing("o2", false, new ServingApi.ServingCallback() {
            public void onSuccess() { }
            public void onFailure(order.Order order) { ok[1] = true; }
        });
        assertTrue(ok[1]);
        String[] done = new String[1];
        manager.getStatusController().start(new app.serving.StatusController.StatusCallback() {
            public void onCancel() { }
            public void onComplete() { done[0] = "ok"; }
            public void onError(String message) { done[0] = message; }
        });
        // The status controller reports completion before start returns, so done[0] is set at
        // once.
        assertEquals("ok", done[0]);
        assertFalse(manager.isServing());
        // The finished status stays with o1 after serving ends.
        assertEquals("finished", manager.getServingInfo().getOrderStatus("o1"));
    }
}
