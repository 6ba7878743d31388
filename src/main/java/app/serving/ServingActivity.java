/*
 * Hosts the serving page. On each creation it asks ServingManager's shared instance to place the
 * fragment, passing along the reason extra from the launching intent.
 */
package app.serving;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * 服务页：宿主 Activity，页面本身由 ServingManager.showFragment 放入。
 */
public class ServingActivity extends FragmentActivity {

    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_REASON = "reason";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This also runs when the activity is recreated; showFragment's replace then swaps in a
        // fresh fragment instead of stacking a second one.
        ServingManager.getInstance().showFragment(this, getIntent().getStringExtra(EXTRA_REASON));
    }
}
