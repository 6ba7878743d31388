/*
 * Shows a state dialog built from DialogServiceProvider info over a running activity. It checks
 * that the image is a 150dp square and the body text is 18sp. It then recreates the activity to
 * check that the fragment, found again by its tag, still shows the same content.
 */
package ralbera.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.statedetection.R;
import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StateDialogFragmentTest {

    @Test
    public void stateDialogSizesImageAndText() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo.Builder()
                .title("t").content("body").build();
        StateDialogFragment dialog = new StateDialogFragment(info);
        // show only queues the fragment transaction; idling the main looper runs it so the views
        // exist.
        dialog.show(activity.getSupportFragmentManager(), "state");
        ShadowLooper.idleMainLooper();
        ImageView image = dialog.getImageView();
        int px = activity.getResources().getDimensionPixelSize(R.dimen._150_dp);
        assertEquals(px, image.getLayoutParams().width);
        assertEquals(px, image.getLayoutParams().height);
        assertEquals("body", dialog.getTextView().getText().toString());
        // An 18sp size in pixels is 18 times scaledDensity; the tolerance absorbs float rounding.
        assertEquals(18 * activity.getResources().getDisplayMetrics().scaledDensity,
                dialog.getTextView().getTextSize(), 0.01);

        // A rotation rebuilds the dialog through the no-argument constructor, with the same info.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // recreate builds a new activity and fragment, so the dialog has to be looked up again by
        // the "state" tag rather than reused.
        StateDialogFragment rebuilt = (StateDialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("state");
        assertEquals("body", rebuilt.getTextView().getText().toString());
    }
}
