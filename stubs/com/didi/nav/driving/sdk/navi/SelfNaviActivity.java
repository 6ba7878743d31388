// Stand-in for the navigation SDK's self-navigation screen: a plain screen that L1() closes.
package com.didi.nav.driving.sdk.navi;

import android.app.Activity;
import android.os.Bundle;

public class SelfNaviActivity extends Activity {

    private static SelfNaviActivity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    /** Closes the open self-navigation screen, if any. */
    public static void L1() {
        SelfNaviActivity activity = current;
        if (activity != null) {
            activity.finish();
        }
    }
}
